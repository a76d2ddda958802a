/*
 * Sets up, on creation, a preference helper, a banner-ad helper and the Mobile Ads SDK, so
 * subclasses can later show or hide the top banner through setAd.
 */
package com.mimelix.coloring.games.preschool;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public abstract class BaseActivity extends LocaleActivity{
    private static final String MY_AD_UNIT_ID = "yourId";
    SharedPreference sharedPreference;
    public static int height;
    BannerAd bannerAd;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }
        bannerAd = new BannerAd(this);
        MobileAds.initialize(this);
    }

    public void setAd(FrameLayout frameLayout) {

        final FrameLayout ad = findViewById(R.id.adViewTop);
        /* If user purchase */
        if (SharedPreference.getBuyChoise(this) > 0) {
            ad.setVisibility(View.GONE);
        } else {
            bannerAd.SetAD(ad, MyConstant.ISGG);
        }
    }
}
