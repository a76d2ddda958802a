/*
 * Creates an anchored adaptive banner sized to the full display width and makes it the only child
 * of a given FrameLayout. The size comes from the width converted to density-independent units.
 */
package com.mimelix.coloring.games.preschool;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MyAdView {

    private Activity activity;

    public MyAdView(Activity activity) {
        this.activity = activity;
    }

    private AdSize getAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive size API takes dp, not pixels. For example, 1080 px / 2.625 gives 411.4,
        // which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void SetAD(FrameLayout frameLayout) {

        AdView adBanner = new AdView(activity);
        adBanner.setAdUnitId(MyConstant.ADMOB_BANNER_AD_ID);
        // Existing children are removed first, so calling this again replaces the banner instead
        // of stacking a second one.
        frameLayout.removeAllViews();
        frameLayout.addView(adBanner);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // The size is set before loadAd because the request needs it.
        adBanner.setAdSize(getAdSize());
        adBanner.loadAd(adRequest);
    }
}
