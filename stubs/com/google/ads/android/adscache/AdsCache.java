// Stand-in for the Google ads-cache library (not served here): a cache that preloads full-screen ads
// from an ad-unit JSON config. There is no ad server, so nothing is ever cached: counts are 0,
// onAdsAvailable never fires, and showAd reports onAdFailedToShowFullScreenContent (main looper).
package com.google.ads.android.adscache;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.android.adscache.formats.AdsCacheCallback;
import com.google.ads.android.adscache.queue.AdsQueueCallback;
import com.google.android.gms.ads.AdError;

public class AdsCache {
    public AdsCache(Context context, String adUnitsJson, AdsQueueCallback callback) {
    }

    /** Starts preloading; with no ad server no ad ever arrives. */
    public void initialize() {
    }

    public int availableAdsCount(String adUnitId) {
        return 0;
    }

    public void showAd(String adUnitId, Activity activity, AdsCacheCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(0, "No ad cached for " + adUnitId)));
        }
    }
}
