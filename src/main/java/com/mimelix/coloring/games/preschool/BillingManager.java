/*
 * Connects to Google Play Billing, reads details of the two in-app products, restores ownership at
 * startup and records new purchases. It mirrors ownership into SharedPreference flags and two
 * MainActivity views. The constructor opens the connection. Once setup succeeds, it runs
 * queryPurchase and then fetches details for GameSku.inapp into mskuDetailsList. Billing calls go
 * through executeServiceRequest, which runs them at once while connected is true and otherwise
 * reconnects first. A flow launched with initiatePurchageFlow reports back in onPurchasesUpdated,
 * which sets flags, updates views and acknowledges any purchase not yet acknowledged.
 */
package com.mimelix.coloring.games.preschool;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Purchase skus are compared against these two ids, and GameSku.inapp repeats the same
     * literals, so renaming a product means changing both places.
     */
    public static String ITEM_SKU_ADREMOVAL = "full_version";
    public static String ITEM_SKU_ADREMOVAL_PLAYPASS="full_version_playpass";
    String itemSku = "full_version";
    /**
     * Holds the code of the most recent setup result, whether it succeeded or failed.
     */
    int responseCode;
    BillingClient billingClient;
    /**
     * Starts false, so the first request opens a connection; only an OK setup sets it true, and a
     * disconnect sets it false again.
     */
    boolean connected = false;
    /**
     * Filled asynchronously and empty until the first details response arrives, so a caller
     * choosing a SkuDetails for initiatePurchageFlow must handle an empty list.
     */
    public List<SkuDetails> mskuDetailsList = new ArrayList<>();
    SharedPreference preferences = new SharedPreference("pref_name", "pref_key");
    MainActivity activity;

    /**
     * If setup does not return OK, the runnable passed here is never run, because
     * startServiceConnection runs it only on success.
     */
    private void executeServiceRequest(Runnable runnable){
        if(connected){
            runnable.run();
        }else {
            startServiceConnection(runnable);
        }
    }

    public BillingManager(Activity activity){
        // The cast throws ClassCastException for any Activity that is not a MainActivity, and the
        // billing handlers below rely on its premiumView and playPassView.
        this.activity = (MainActivity) activity;
        // Setting this object as the listener routes every purchase result from launchBillingFlow
        // into onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                queryPurchase();
            }
        });
    }

    public void startServiceConnection(final Runnable executeOnSuccess){
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    // Set before the success runnable runs, so any executeServiceRequest inside it
                    // runs directly instead of starting another connection.
                    connected = true;
                    if(executeOnSuccess!=null){
                        executeOnSuccess.run();
                    }

                    // Runs after executeOnSuccess on every successful setup, including reconnects
                    // started by executeServiceRequest.
                    querySkuDetailsAsync(BillingClient.SkuType.INAPP, GameSku.inapp());
                    Log.d("BillingManager", "onBillingSetupFinished: connected");

                }
                responseCode = billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The next executeServiceRequest call will start a fresh connection.
                connected = false;
                Log.d("BillingManager", "onBillingServiceDisconnected: Connection Failed");
            }
        });
    }

    public void querySkuDetailsAsync(final String type, final List<String> skus){
            executeServiceRequest(new Runnable() {
                @Override
                public void run() {
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build();
                    billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            try {
                                // Results are appended rather than replacing the list; a null list
                                // makes addAll throw NullPointerException, which the catch
                                // ignores, leaving the list unchanged.
                                mskuDetailsList.addAll(skuDetailsList);
                            }catch (Exception e)
                            {

                            }
                        }
                    });
                }
            });
        // Logged when the request is scheduled, before any response has arrived.
        Log.d("BillingManager", "querySkuDetailsAsync: getting data ");
    }

    public void initiatePurchageFlow(SkuDetails skuDetails) {

        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        // The outcome is not returned here; it arrives later in onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending or unspecified purchases are skipped, so no flag changes until a
                // purchase is PURCHASED.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                // For example, a PURCHASED purchase with skus [full_version_playpass] sets both
                // flags to 1, shows premiumView, hides playPassView and acknowledges it if needed.
                // A purchase with both skus passes through both branches.
                for (String skus : purchase.getSkus()) {
                    if (skus.equals(ITEM_SKU_ADREMOVAL_PLAYPASS)) {
                        preferences.setBuyChoise(activity, 1);
                        preferences.setPlayPass(activity, 1);
                        activity.premiumView.setVisibility(View.VISIBLE);
                        activity.playPassView.setVisibility(View.GONE);
                        // An acknowledge request is sent only when the purchase is not yet
                        // acknowledged.
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchase(purchase.getPurchaseToken(), purchase.getDeveloperPayload());

                        }
                    }
                    if (skus.equals(ITEM_SKU_ADREMOVAL)) {
                        preferences.setBuyChoise(activity, 1);
                        activity.premiumView.setVisibility(View.VISIBLE);
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchase(purchase.getPurchaseToken(), purchase.getDeveloperPayload());

                        }
                    }
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled flow only logs; flags and views stay as they were.
            Log.d("BillingManager", "onPurchasesUpdated: Purchage Canceled" + billingResult.getResponseCode());
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // An already-owned result only logs; ownership is restored by queryPurchase, not here.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getSkus().contains(ITEM_SKU_ADREMOVAL)) {
                        Log.d("BillingManager", "onPurchasesUpdated: Item Already bought");
                    }
                }
            }
        } else {
            Log.d("BillingManager", "onPurchasesUpdated: error" + billingResult.getResponseCode());
        }
    }

    public void queryPurchase() {

        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        // An empty list means no owned in-app items, so the else branch resets
                        // both flags to 0 and shows playPassView.
                        if (!list.isEmpty()) {
                            for (Purchase purchase : list) {
                                for (String sku : purchase.getSkus()) {
                                    Log.d("BillingManager", "onQueryPurchasesResponse: " + sku + " : " + purchase.getPurchaseState());
                                    if (sku.equals(BillingManager.ITEM_SKU_ADREMOVAL_PLAYPASS)) {

                                        // Example: a pending playpass purchase followed by a
                                        // purchased full_version leaves buy choice at 1, because
                                        // the later sku sets it back after the else branch cleared
                                        // it.
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            preferences.setBuyChoise(activity, 1);
                                            preferences.setPlayPass(activity, 1);
                                            // Views are changed through runOnUiThread, so the
                                            // update runs on the UI thread whichever thread
                                            // delivers this response.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    activity.premiumView.setVisibility(View.VISIBLE);
                                                    activity.playPassView.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                        else
                                        {
                                            // A playpass that is not PURCHASED clears both flags,
                                            // including buy choice.
                                            preferences.setBuyChoise(activity, 0);
                                            preferences.setPlayPass(activity, 0);
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activity.premiumView.setVisibility(View.GONE);
                                                    activity.playPassView.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }
                                    }
                                    // full_version only ever raises buy choice to 1; any other
                                    // state leaves the flags untouched.
                                    if (sku.equals(BillingManager.ITEM_SKU_ADREMOVAL)) {
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            preferences.setBuyChoise(activity, 1);
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    activity.premiumView.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        } else {
                            Log.d("BillingManager", "onQueryPurchasesResponse: Not Premium!!");
                            preferences.setBuyChoise(activity, 0);
                            preferences.setPlayPass(activity, 0);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.premiumView.setVisibility(View.GONE);
                                    activity.playPassView.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                });
            }
        });

    }

    /**
     * The token is final because the runnable captures it, and the runnable may run later, after a
     * reconnect.
     */
    public void AcknowledgePurchase(final String token, String developerpayload) {

        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            }
        };

        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        });

    }

    /**
     * Each call builds a new list of the two product ids, which querySkuDetailsAsync uses after
     * every successful setup.
     */
    public static class GameSku {
        public static List<String> inapp() {
            List<String> skuList = new ArrayList<>();
            skuList.add("full_version");
            skuList.add("full_version_playpass");
            return skuList;
        }
    }

}
