/*
 * Sets up a cache of AdMob interstitial ads and shows one from it while the user has not bought
 * the full version. createAd builds a new AdsCache from the remote ad JSON and starts it once
 * MobileAds has initialized. Each time the cache reports an available ad, the ResponseInfo is
 * stored and the caller's OnLoad runs. showInterstitial asks the cache to show an ad, logs each
 * paid impression to Firebase Analytics with the stored ResponseInfo, and reports a dismissal to
 * the listener last given to setListener. All state is static, so it is shared across activities,
 * and the latest createAd replaces the cache.
 */
package com.mimelix.coloring.games.preschool.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.firebase.AdConfigParser;
import com.google.ads.android.adscache.AdsCache;
import com.google.ads.android.adscache.formats.AdsCacheCallback;
import com.google.ads.android.adscache.queue.AdsQueueCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Interstitial {

    /**
     * Set by the most recent onAdsAvailable, then read in onPaidEvent for the mediation adapter
     * name sent to analytics.
     */
    private static ResponseInfo responseInfo;

    /**
     * A new cache replaces this on every createAd call; showInterstitial does nothing while it is
     * null.
     */
    private static AdsCache adsCache;

    private static InterstitialAd mInterstitialAd;
    /**
     * Receives OnClose when an ad shown through the cache is dismissed; only setListener sets it.
     */
    private static AdListener closeListener;
    private static final String TAG = "Interstitial_Ad";

    /**
     * OnLoad runs when the cache reports an available ad, and OnClose when a cache-shown ad is
     * dismissed.
     */
    public interface AdListener {
        void OnLoad();

        void OnClose();

        void OnFailed();
    }

    static void setResponseInfo(ResponseInfo responseInfo) {
        Interstitial.responseInfo = responseInfo;
    }

    /**
     * fromGG (MyConstant.ISGG, as BannerAd.SetAD takes it): the build is the Google Play one,
     * whose ads AdMob serves; without it no ad is set up or shown.
     */
    public static void createAd(Activity activity, AdListener adListener, boolean fromGG) {
        // The ad path runs only for the Google Play build while the saved buy choice is 0 or
        // below; IapBillingManager saves 1 once the full version is owned.
        if (fromGG && SharedPreference.getBuyChoise(activity) <= 0) {
            if (MyConstant.canShowAd) {
                try {
                    // This only logs how many ads the previous cache still holds before that cache
                    // is replaced below.
                    if (adsCache != null && adsCache.availableAdsCount(MyConstant.ADMOB_INTERSTITIAL) != 0)
                        Log.d(TAG, "onAdsAvailable - / count-" + adsCache.availableAdsCount(MyConstant.ADMOB_INTERSTITIAL));

                    // A fresh cache is built on every call from MyConstant.remoteAdJson, after it
                    // has passed through AdConfigParser.removeBannerAds.
                    adsCache = new AdsCache(activity, AdConfigParser.removeBannerAds(MyConstant.remoteAdJson),
                            new AdsQueueCallback() {
                                @Override
                                public void onAdsAvailable(String name, ResponseInfo info) {
                                    // Stored so the next paid event can name the mediation
                                    // network.
                                    setResponseInfo(info);
                                    if (adListener != null) adListener.OnLoad();

                                    Log.d("Adavailable", "onAdsAvailableCalled");

                                }

                                @Override
                                public void onAdsExhausted(String s) {
                                    // Running out of ads is only logged; the listener is not told.
                                    Log.d(TAG, "onAdsAvailable");
                                }
                            });

                    // adsCache.initialize() waits until the Mobile Ads SDK has finished
                    // initializing. The lambda reads the static field, so if createAd runs again
                    // before this callback, the newer cache is the one initialized.
                    MobileAds.initialize(activity.getApplicationContext(), initializationStatus -> {
                        adsCache.initialize();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The cache shows its ads itself and never hands out mInterstitialAd, so the close is also
     * reported from showInterstitial's callback.
     */
    public static void setListener(AdListener adListener) {
        closeListener = adListener;

        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    adListener.OnClose();
                    Log.d("TAG", "The ad was dismissed.");

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Log.d("TAG", "The ad failed to show.");

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });

        }
    }

    /**
     * Uses the same purchase check as createAd, but not MyConstant.canShowAd; with no cache built
     * yet, nothing is shown.
     */
    public static void showInterstitial(Activity activity, boolean fromGG) {
        if (fromGG && SharedPreference.getBuyChoise(activity) <= 0) {
            if (adsCache != null) {
                adsCache.showAd(MyConstant.ADMOB_INTERSTITIAL, activity, new AdsCacheCallback() {

                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        // The analytics work is posted to the looper of the thread that delivered
                        // the paid event.
                        new Handler(Looper.myLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                                Bundle params = new Bundle();
                                // Sent as an AD_IMPRESSION event carrying the value in micros,
                                // currency code, precision type, ad unit ID and network.
                                params.putLong("valuemicros", adValue.getValueMicros());
                                params.putString("currency", adValue.getCurrencyCode());
                                params.putInt("precision", adValue.getPrecisionType());
                                params.putString("adunitid", MyConstant.ADMOB_INTERSTITIAL);
                                params.putString("network", responseInfo.getMediationAdapterClassName());
                                analytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
                                Log.d(TAG, "onPaidEvent" + MyConstant.ADMOB_INTERSTITIAL);
                            }
                        });
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Goes to whichever listener setListener registered last, which may belong
                        // to another activity.
                        if (closeListener != null) closeListener.OnClose();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // A failure to show is only logged; no listener callback runs.
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.d(TAG, "onAdFailed " + adError.toString());

                    }
                });
            }
        }
    }


}
