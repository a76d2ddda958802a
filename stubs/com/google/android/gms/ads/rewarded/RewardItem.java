// Stand-in for Google Mobile Ads (library not served here): the reward a rewarded ad grants
// (never granted here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
