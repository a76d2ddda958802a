/*
 * Keeps at most one loaded rewarded interstitial ad and one listener in static fields shared by
 * every caller. createAd loads asynchronously with MyConstant.REWARDED_AD_ID; success stores the
 * ad, calls OnLoad and attaches the full-screen callback, while failure clears the ad and calls
 * OnFailed. showAd shows the stored ad and passes any reward to OnRewarded, or calls OnNoVideoAds
 * when nothing is loaded. An ad is dropped once shown, so createAd must run again before the next
 * showAd.
 */
package com.mimelix.coloring.games.preschool.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.google.ads.android.adscache.AdsCache;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class RewardedVideoAd {
    private static AdsCache adsCache;
    /**
     * Only one listener is held: addOnAdListener replaces it, and every callback checks it for
     * null first.
     */
    private static AdListener adListener;
    /**
     * Null means no ad is ready; it is cleared on load failure, when the ad is shown and when
     * showing fails.
     */
    public static RewardedInterstitialAd mRewardedAd;
    public RewardedVideoAd(){

    }

    static AdListener getAdListener(){
        return adListener;
    }

    public static void addOnAdListener(AdListener listener) {
        RewardedVideoAd.adListener = listener;
    }
    public interface AdListener{
        void OnClose();
        void OnLoad();
        void OnFailed();

        void OnRewarded(RewardItem rewardItem);

        void OnNoVideoAds();
    }

    /**
     * Clears the shared static listener, so it affects every user of the class, not just this
     * instance.
     */
    public void removeListener(){
        adListener = null;
    }

    static private ResponseInfo responseInfo;
    private static final String TAG = "REWARDED_AD";

    static void initListener(){
        setListener();
    }

    /**
     * Returns at once and the result arrives later in the callback; if two loads overlap,
     * whichever success arrives last owns mRewardedAd.
     */
    public static void createAd(Activity activity) {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedInterstitialAd.load(activity, MyConstant.REWARDED_AD_ID,
            adRequest, new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAd) {
                    // Stored before OnLoad so a listener that calls showAd from OnLoad finds the
                    // ad.
                    mRewardedAd = rewardedAd;
                    if (getAdListener() != null)
                        getAdListener().OnLoad();
                    initListener();
                    Log.d(TAG, "Ad was loaded.");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.d(TAG, loadAdError.getMessage());
                    mRewardedAd = null;
                    if (getAdListener() != null)
                        getAdListener().OnFailed();
                }

            });
    }

    /**
     * Does nothing without a loaded ad; dismissal only reports OnClose and does not load a new ad.
     */
    private static void setListener() {
        if (mRewardedAd != null) {
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad was shown.");
                    //Make sure to set your reference to null so you don't
                    // show it a second time.
                    mRewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d(TAG, "Ad failed to show.");
                    mRewardedAd = null;
                    if (getAdListener() != null)
                        getAdListener().OnFailed();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad was dismissed.");
                    if (getAdListener() != null)
                        getAdListener().OnClose();
                }
            });
        }
    }

    /**
     * The reward callback only forwards the RewardItem to the listener; with no ad loaded,
     * OnNoVideoAds is the only signal the caller gets.
     */
    public static void showAd(Activity activity) {
        if (mRewardedAd != null) {
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d(TAG, "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    if (getAdListener() != null)
                        getAdListener().OnRewarded(rewardItem);
                }
            });
        } else {
            if (adListener != null)
                adListener.OnNoVideoAds();
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }
}
