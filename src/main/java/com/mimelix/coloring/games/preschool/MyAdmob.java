/*
 * Keeps one interstitial ad in a static field, shared by every caller, and works only while
 * SharedPreference.getBuyChoise returns 0. createAd builds the ad and requests its first load.
 * Closing a shown ad triggers the next load, so the ad is ready again. showInterstitial displays
 * the ad only when a load has finished; otherwise it does nothing. Callers must run createAd
 * first, because the other methods quietly skip while the field is null.
 */
package com.mimelix.coloring.games.preschool;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyAdmob {

    /**
     * This field stays null until createAd runs with a buy choice of 0.
     */
    private static InterstitialAd mInterstitialAd;

    // Create Ad
    public static void createAd(final Activity activity) {

        int i = SharedPreference.getBuyChoise(activity);

        // With any nonzero buy choice, no ad is built and any earlier instance is left as it was.
        if (i == 0) {

            // Each call replaces the shared instance with a new one bound to the application context.
            final Context appContext = activity.getApplicationContext();
            mInterstitialAd = new InterstitialAd(appContext);
            mInterstitialAd.setAdUnitId(MyConstant.ADMOB_INTERSTITIAL);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // A reload right after closing means a later showInterstitial call can find a
                    // loaded ad. The reload uses the captured application context.
                    requestNewInterstitial(appContext);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    MyConstant.D = true;
                    String message = String.format("onAdFailedToLoad (%s)", getErrorReason(i));
                }

                @Override
                public void onAdLoaded() {

                }
            });
            requestNewInterstitial(activity);
        }
    }

    // request new interstitial
    public static void requestNewInterstitial(final Activity activity) {
        // The cast selects the private Context overload, so this call forwards to it rather than
        // calling itself again.
        requestNewInterstitial((Context) activity);
    }

    private static void requestNewInterstitial(final Context activity) {

        int i = SharedPreference.getBuyChoise(activity);

        // The buy choice is checked again because it may have changed since creation. An ad that
        // is already loaded is not requested again.
        if (i == 0 && mInterstitialAd != null && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();

            mInterstitialAd.loadAd(adRequest);
        }
    }

    // show ad if loaded
    public static void showInterstitial(Context context) {

        int i = SharedPreference.getBuyChoise(context);

        // If the ad has not finished loading, nothing is shown and no new load is started here.
        if (i == 0 && mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    // getErrorReason
    private static String getErrorReason(int errorCode) {
        // Error codes not listed below return this empty string.
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }
}
