// Stand-in for the Google ads-cache library (not served here): events of an ad shown from the cache,
// subclassed by the app (only the show failure ever happens here).
package com.google.ads.android.adscache.formats;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class AdsCacheCallback extends FullScreenContentCallback {
    public abstract void onPaidEvent(AdValue adValue);

    public abstract void onUserEarnedReward(RewardItem rewardItem);
}
