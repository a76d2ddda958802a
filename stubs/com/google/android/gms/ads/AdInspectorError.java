// Stand-in for Google Mobile Ads (library not served here): why the ad inspector closed; here it
// always fails to open (no ad server).
package com.google.android.gms.ads;

public class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message) {
        super(code, message);
    }
}
