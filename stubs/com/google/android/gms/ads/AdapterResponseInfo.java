// Stand-in for Google Mobile Ads (library not served here): the ad source of a loaded ad (never
// created here: no ad loads).
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private AdapterResponseInfo() {
    }

    public String getAdSourceName() {
        return "";
    }
}
