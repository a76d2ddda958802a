// Stand-in for the Google ads-cache library (not served here): told when a cached ad queue gains ads
// or runs dry. Nothing is ever cached here, so it is never called.
package com.google.ads.android.adscache.queue;

import com.google.android.gms.ads.ResponseInfo;

public interface AdsQueueCallback {
    void onAdsAvailable(String adUnitId, ResponseInfo responseInfo);

    void onAdsExhausted(String adUnitId);
}
