/*
 * Gate screen that stands between the user and a game, offering to rate the app, watch a rewarded
 * ad, or buy the ad-removal product. onCreate reads the intent to launch later, wires the views,
 * and picks what action1 does from the stored rating state. It then connects billing, so the real
 * price can be shown and purchases reported, and starts loading a rewarded ad. Only an earned ad
 * reward or a confirmed purchase reaches unlockGames, which stores the unlocked flag, launches the
 * target intent and finishes. Submitting a 4 or 5 star rating only opens the store and closes the
 * screen.
 */
package com.mimelix.coloring.games.preschool;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.mimelix.coloring.games.preschool.ads.RewardedVideoAd;
import com.mimelix.coloring.games.preschool.billing.BillingConstants;
import com.mimelix.coloring.games.preschool.billing.BillingListener;
import com.mimelix.coloring.games.preschool.billing.IapBillingManager;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

public class ReviewPopUpActivity extends LocaleActivity {

    private static final String TAG = "ReviewPopUpActivity";
    /**
     * Callers put the game's Intent as a Parcelable under this key; it is launched only after an
     * unlock.
     */
    public static final String EXTRA_TARGET_INTENT = "extra_target_intent";

    private Intent targetIntent;
    private IapBillingManager iapBillingManager;
    private SharedPreference sharedPreference;

    /**
     * Computed once in setupState and not refreshed when the rating dialog is submitted, so
     * action1 keeps its first handler for the life of this instance.
     */
    private boolean alreadyReviewed;
    MyMediaPlayer mediaPlayer;
    private LinearLayout isReviewGivenLay;
    private TextView watchAdTxt, amountTxt;
    private ImageView close;
    private ConstraintLayout action1, action2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_pop_up);

        Log.d(TAG, "locale=" + getResources().getConfiguration().getLocales().get(0) + " appLocale=" + getApplicationContext().getResources().getConfiguration().getLocales().get(0));

        Log.d(TAG, "onCreate: launched");

        // This instance is used only to save the unlocked flag; the other reads and writes go
        // through static SharedPreference methods.
        sharedPreference = new SharedPreference("pref_name", "pref_key");

        // Null when the extra is absent; proceedToTargetGame then just finishes without launching
        // anything.
        targetIntent = getIntent().getParcelableExtra(EXTRA_TARGET_INTENT);
        Log.d(TAG, "onCreate: targetIntent=" + (targetIntent != null ? targetIntent.getComponent() : "null"));

        // Order matters: setupState uses the views and mediaPlayer set in initViews, and the price
        // callback from setupBilling writes into amountTxt.
        initViews();
        setupState();
        setupBilling();
        setupRewardedAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        action1 = findViewById(R.id.action1);
        action2 = findViewById(R.id.action2);
        isReviewGivenLay = findViewById(R.id.isReviewGiven);
        watchAdTxt = findViewById(R.id.watchAdTxt);
        amountTxt = findViewById(R.id.amount_txt);
        close = findViewById(R.id.close);

        // Created before any listener is set, since every click handler plays a sound through it.
        mediaPlayer = new MyMediaPlayer(this);

        close.setOnClickListener(view -> {
            mediaPlayer.playSound(R.raw.click);
            Log.d(TAG, "close tapped, finishing without unlocking");
            finish();
        });

        // A short tap only hints that the purchase needs a long press
        action2.setOnClickListener(view -> {
            mediaPlayer.playSound(R.raw.click);
            Log.d(TAG, "action2 tapped, starting purchase flow");
            Toast.makeText(this,R.string.longpress,Toast.LENGTH_SHORT).show();
        });
        // Returning true consumes the long press, so the short-tap toast is not also triggered
        // after the purchase starts.
        action2.setOnLongClickListener(view -> {
            startPurchaseFlow();
            return true;
        });
    }

    private void setupState() {
        // The user counts as reviewed if the rate dialog was completed or the never counter is
        // positive; when the static MainActivity field is null, only the stored flag decides.
        alreadyReviewed = SharedPreference.getRateDialogCompleted(this) ||
                (MainActivity.sharedPreference_never != null && MainActivity.sharedPreference_never.getValue(this) > 0);

        Log.d(TAG, "setupState: alreadyReviewed=" + alreadyReviewed);

        // Reviewed users get the rewarded-ad action and the watch-ad label; others get the rating
        // action and the review layout.
        if (alreadyReviewed) {
            isReviewGivenLay.setVisibility(View.GONE);
            watchAdTxt.setVisibility(View.VISIBLE);

            action1.setOnClickListener(view -> {
                mediaPlayer.playSound(R.raw.click);
                Log.d(TAG, "action1 tapped (already reviewed) -> showing rewarded ad");
                showRewardedAd();
            });
        } else {
            isReviewGivenLay.setVisibility(View.VISIBLE);
            watchAdTxt.setVisibility(View.GONE);

            action1.setOnClickListener(view -> {
                mediaPlayer.playSound(R.raw.click);
                Log.d(TAG, "action1 tapped (not yet reviewed) -> showing rating dialog");
                showRatingDialog();
            });
        }
    }

    private void setupBilling() {
        Log.d(TAG, "setupBilling: connecting billing connector");
        iapBillingManager = IapBillingManager.getInstance();
        iapBillingManager.connectWithBillingConnector(this, new BillingListener() {
            @Override
            public void onGettingProductDetails(@NonNull List<ProductInfo> products) {

                Log.d(TAG, "onGettingProductDetails: received " + products.size() + " products");
                for (ProductInfo productInfo : products) {
                    Log.d(TAG, "  product=" + productInfo.getProduct() + " price=" + productInfo.getOneTimePurchaseOfferPrice());
                }
                // Posted to the UI thread because it changes a TextView.
                runOnUiThread(() -> applyRealPrice(products));
            }

            @Override
            public void onPurchasedProducts(@NonNull ProductType productType, @NonNull List<PurchaseInfo> products) {

                Log.d(TAG, "onPurchasedProducts: type=" + productType + " count=" + products.size());
                // Both purchase callbacks ignore the lists they receive and re-read the stored buy
                // choice, so they unlock only if that value is already positive when this runs.
                runOnUiThread(() -> checkPurchaseUnlocked());
            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> purchases) {

                Log.d(TAG, "onProductsPurchased: count=" + purchases.size());
                runOnUiThread(() -> checkPurchaseUnlocked());
            }
        });
    }

    private void applyRealPrice(List<ProductInfo> products) {
        // Guards a layout without the price view, leaving the price text as the layout defines it.
        if (amountTxt == null) {
            Log.w(TAG, "applyRealPrice: amount_txt view not found in layout");
            return;
        }
        for (ProductInfo productInfo : products) {
            // Matches the product id case-insensitively and stops at the first match, e.g. a
            // product reported in different case from ITEM_SKU_ADREMOVAL still sets its price.
            if (BillingConstants.ITEM_SKU_ADREMOVAL.equalsIgnoreCase(productInfo.getProduct())) {
                String price = productInfo.getOneTimePurchaseOfferPrice();
                Log.d(TAG, "applyRealPrice: found ADREMOVAL price=" + price);
                amountTxt.setText(price);
                return;
            }
        }
        Log.w(TAG, "applyRealPrice: ITEM_SKU_ADREMOVAL not found in fetched products");
    }

    private void setupRewardedAd() {
        Log.d(TAG, "setupRewardedAd: requesting ad load");
        // Starts the first load early so an ad can be ready by the time action1 is tapped.
        RewardedVideoAd.createAd(this);
        RewardedVideoAd.addOnAdListener(new RewardedVideoAd.AdListener() {
            @Override
            public void OnClose() {
                Log.d(TAG, "RewardedAd: closed, reloading next ad");
                // Loads the next ad after each close, so a later tap does not find the ad already
                // used up.
                RewardedVideoAd.createAd(ReviewPopUpActivity.this);
            }

            @Override
            public void OnFailed() {
                Log.e(TAG, "RewardedAd: failed to load");
            }

            @Override
            public void OnLoad() {
                Log.d(TAG, "RewardedAd: loaded and ready");
            }

            @Override
            public void OnNoVideoAds() {
                // Only logged; the user gets no message when tapping before an ad has loaded.
                Log.w(TAG, "RewardedAd: not ready yet when show() was called");
            }

            @Override
            public void OnRewarded(RewardItem item) {
                Log.d(TAG, "RewardedAd: user earned reward, type=" + item.getType() + " amount=" + item.getAmount());
                // The reward, not the close, triggers the unlock, so closing an ad early leaves
                // the game locked.
                unlockGames("rewarded_ad");
            }
        });
    }

    private void showRatingDialog() {
        Log.d(TAG, "showRatingDialog: opening star rating dialog");
        Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
        dialog.setContentView(R.layout.dialog_rate);

        Button yesBtn = dialog.findViewById(R.id.yes);
        ImageView starOne = dialog.findViewById(R.id.star1);
        ImageView starTwo = dialog.findViewById(R.id.star2);
        ImageView starThree = dialog.findViewById(R.id.star3);
        ImageView starFour = dialog.findViewById(R.id.star4);
        ImageView starFive = dialog.findViewById(R.id.star5);
        ImageView closeBtn = dialog.findViewById(R.id.btn_close);

        // A one-element array lets the star lambdas change the rating; it starts at 5, so pressing
        // yes without touching a star counts as five stars and goes to the store.
        final int[] rating = {5};
        starOne.setOnClickListener(v -> setStars(rating, 1, starOne, starTwo, starThree, starFour, starFive));
        starTwo.setOnClickListener(v -> setStars(rating, 2, starOne, starTwo, starThree, starFour, starFive));
        starThree.setOnClickListener(v -> setStars(rating, 3, starOne, starTwo, starThree, starFour, starFive));
        starFour.setOnClickListener(v -> setStars(rating, 4, starOne, starTwo, starThree, starFour, starFive));
        starFive.setOnClickListener(v -> setStars(rating, 5, starOne, starTwo, starThree, starFour, starFive));

        yesBtn.setOnClickListener(v -> {
            Log.d(TAG, "showRatingDialog: submitted stars=" + rating[0]);
            dialog.dismiss();
            // Saved for any rating, so the next time this screen opens setupState treats the user
            // as reviewed and offers the ad instead.
            SharedPreference.saveRateDialogCompleted(ReviewPopUpActivity.this, true);
            mediaPlayer.playSound(R.raw.click);
            Log.d("4524542523", "Here at :  yes.setOnClickListener --- review pop up");
            // Only positive ratings are sent to the store
            if (rating[0] == 5 || rating[0] == 4) {
                Log.d(TAG, "showRatingDialog: redirecting to store (positive rating)");
                RedirectManager.rateUs(this);
                // Closes the gate without unlocking or launching the target game.
                finish();
            }
        });

        closeBtn.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.click);
            Log.d(TAG, "showRatingDialog: dismissed without submitting");
            dialog.dismiss();
        });

        dialog.show();
    }

    private void showRewardedAd() {
        Log.d(TAG, "showRewardedAd: calling RewardedVideoAd.showAd");
        RewardedVideoAd.showAd(this);
    }

    private void startPurchaseFlow() {
        // The static connector is null until the billing connection exists; in that case the long
        // press only logs and nothing is shown to the user.
        if (IapBillingManager.billingConnector != null) {
            Log.d(TAG, "startPurchaseFlow: launching purchase for sku=" + BillingConstants.ITEM_SKU_ADREMOVAL);
            IapBillingManager.billingConnector.purchase(this, BillingConstants.ITEM_SKU_ADREMOVAL);
        } else {
            Log.e(TAG, "startPurchaseFlow: billingConnector is null, not ready");
        }
    }

    private void checkPurchaseUnlocked() {
        // A positive stored buy choice is treated as proof that the ad-removal product is owned.
        boolean unlocked = SharedPreference.getBuyChoise(this) > 0;
        Log.d(TAG, "checkPurchaseUnlockedAndProceed: buyChoise>0 = " + unlocked);
        if (unlocked) {
            unlockGames("purchase");
        }
    }

    private void unlockGames(String source) {
        Log.d(TAG, "unlockGamesAndProceed: reason=" + source);
        // The flag is written before the target starts, so the launched game can already read it.
        sharedPreference.saveGamesUnlocked(this, true);
        proceedToTargetGame();
    }

    private void proceedToTargetGame() {
        if (targetIntent != null) {
            Log.d(TAG, "proceedToTargetGame: launching " + targetIntent.getComponent());
            startActivity(targetIntent);
        } else {
            Log.w(TAG, "proceedToTargetGame: targetIntent is null, nothing to launch");
        }
        // Finishes in both branches, so the gate closes even when no target was passed.
        finish();
    }

    /**
     * Fills every star whose index is below the rating, e.g. rating 3 fills star1 to star3 and
     * empties star4 and star5; the views must be passed in star1 to star5 order.
     */
    private void setStars(int[] ratings, int rating, ImageView... starViews) {
        ratings[0] = rating;
        for (int i = 0; i < starViews.length; i++) {
            starViews[i].setImageResource(i < rating ? R.drawable.filled_star : R.drawable.unfilledstart);
        }
    }
}
