// Stand-in for Google Mobile Ads (library not served here): events of a full-screen ad, subclassed
// by the app. No full-screen ad is ever shown here.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
