// Stand-in for Google Mobile Ads (library not served here): told the revenue of a shown ad (never
// called here).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
