// Stand-in for Google Mobile Ads (library not served here): ad events, subclassed by the app;
// with no ad server only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
