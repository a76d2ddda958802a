// Stand-in for Google Mobile Ads (library not served here): a loaded interstitial ad. No ad loads
// here, so no instance ever exists.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
