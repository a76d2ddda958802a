// Stand-in for Google Mobile Ads (library not served here): why an ad did not load; here always
// code 3, "No fill" (no ad server).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
