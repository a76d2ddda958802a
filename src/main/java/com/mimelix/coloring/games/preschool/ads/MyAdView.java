/*
 * Creates an adaptive banner ad for the host activity and makes it the only child of a given
 * FrameLayout. SetAD builds the view with the configured unit id and sizes it to the full screen
 * width in density-independent pixels through getAdSize. It then starts the load and attaches a
 * listener that only logs success or failure.
 */
package com.mimelix.coloring.games.preschool.ads;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class MyAdView {

    private Activity activity;
    public MyAdView(Activity a){
        activity = a;
    }
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        // From Android R the activity's own display gives real metrics; older versions read the
        // default display through the window manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.getDisplay().getRealMetrics(outMetrics);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth;
            // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392 after truncation.
            adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
    public void SetAD(FrameLayout frameLayout) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId(MyConstant.ADMOB_BANNER_AD_ID);
        // Earlier children, such as a banner from a previous call, are removed so repeated calls
        // leave a single ad in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd has been called, and its callbacks only write to
        // the log.
        mAdView.setAdListener(new AdListener(){

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("BANNER_AD", "onAdFailedToLoad: "+loadAdError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("BANNER_AD", "onAdLoaded: ");
            }
        });
    }
}
