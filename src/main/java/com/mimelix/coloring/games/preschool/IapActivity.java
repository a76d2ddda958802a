/*
 * Full-version purchase screen, opened for a result through start(). onCreate applies the saved
 * locale and layout, then closes at once with RESULT_OK if the stored buy choice is already above
 * zero; otherwise it pads for system bars, wires the views and connects to billing through the
 * IapBillingManager singleton. Billing callbacks update the shown price and, after a purchase,
 * re-read the stored buy choice to decide whether to finish. A purchase starts only on a long
 * press of the buy button, and leaving an auto-prompted screen without buying is reported to
 * RateUsManager in onDestroy.
 */
package com.mimelix.coloring.games.preschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.azhar.iap_billing.BillingConnector;
import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.mimelix.coloring.games.preschool.billing.BillingConstants;
import com.mimelix.coloring.games.preschool.billing.BillingListener;
import com.mimelix.coloring.games.preschool.billing.IapBillingManager;
import com.mimelix.coloring.games.preschool.tools.NetworkStats;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.util.List;

public class IapActivity extends AppCompatActivity {

    private static final String TAG = "IapActivity";

    private MyMediaPlayer myMediaPlayer;
    private TextView amountTxt;
    private TextView btnBuy;

    /**
     * Uses startActivityForResult so the caller learns the outcome under requestCode; this screen
     * sets RESULT_OK only when the buy choice is above zero, and closing any other way leaves the
     * default RESULT_CANCELED.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IapActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLocale myLocale = new MyLocale();
        myLocale.setUpLocale(this);
        // The layout is set even on the early-exit path, but there the return skips wiring the
        // views and connecting billing.
        setContentView(R.layout.activity_iap);

        // Already bought? Close immediately — nothing to sell.
        if (SharedPreference.getBuyChoise(this) > 0) {
            Log.d(TAG, "onCreate: already purchased, closing");
            setResult(RESULT_OK);
            finish();
            return;
        }

        // These run only when nothing has been bought yet; initViews must run before billing
        // connects, because the price callback writes to amountTxt and that field is assigned in
        // initViews.
        applySafeAreaPadding();
        initViews();
        setupBilling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(IapActivity.this);
    }

    private void applySafeAreaPadding() {
        View root = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            // getInsetsIgnoringVisibility reports bar and cutout sizes even while the system bars
            // are hidden, so the padding stays constant when they are hidden or shown.
            Insets safeArea = insets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.systemBars()
                            | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(safeArea.left, safeArea.top, safeArea.right, safeArea.bottom);
            // Returning the insets unchanged lets child views still receive them.
            return insets;
        });
    }

    private void initViews() {
        myMediaPlayer = new MyMediaPlayer(this);
        amountTxt = findViewById(R.id.amount_txt);
        btnBuy = findViewById(R.id.btn_buy);
        ImageView closeImg = findViewById(R.id.close);

        setLocalizedTitle();

        closeImg.setOnClickListener(v -> {
            myMediaPlayer.playSound(R.raw.click);
            finish();
        });

        // A single tap only plays the click and shows the long-press hint; the purchase is started
        // solely from the long-click listener below, whose true return stops a regular click from
        // also firing.
        btnBuy.setOnClickListener(v -> {
            myMediaPlayer.playSound(R.raw.click);
            Toast.makeText(IapActivity.this, R.string.longpress, Toast.LENGTH_SHORT).show();
        });

        btnBuy.setOnLongClickListener(v -> {
            myMediaPlayer.playSound(R.raw.click);
            startPurchaseFlow();
            return true;
        });

        btnBuy.startAnimation(AnimationUtils.loadAnimation(this, R.anim.iap_btn_pulse));
    }

    private void setLocalizedTitle() {
        ImageView titleView = findViewById(R.id.iap_title);
        String language = new SharedPreference("pref_name", "pref_key").getLocale(this);
        String drawableName = "iap_title_" + language;
        // getIdentifier returns 0 when no drawable of that name exists; for a stored locale "de"
        // it looks up iap_title_de, and if that is missing the default iap_title is used.
        int drawableId = getResources().getIdentifier(drawableName, "drawable", getPackageName());
        if (drawableId == 0) {
            Log.w(TAG, "setLocalizedTitle: no " + drawableName + ", using default");
            drawableId = R.drawable.iap_title;
        }
        titleView.setImageResource(drawableId);
    }

    private void setupBilling() {
        // Each callback is posted with runOnUiThread because it touches views or finishes the
        // activity, which must happen on the main thread.
        IapBillingManager.getInstance().connectWithBillingConnector(IapActivity.this, new BillingListener() {
            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> purchasedProductList) {
                // Both purchase callbacks ignore the passed list and decide from the stored buy
                // choice, so the screen closes only once that flag is above zero.
                runOnUiThread(() -> checkPurchasedAndClose());
            }

            @Override
            public void onPurchasedProducts(@NonNull ProductType productType, @NonNull List<PurchaseInfo> purchases) {
                runOnUiThread(() -> checkPurchasedAndClose());
            }

            @Override
            public void onGettingProductDetails(@NonNull List<ProductInfo> products) {
                runOnUiThread(() -> applyRealPrice(products));
            }
        });
    }

    private void startPurchaseFlow() {
        // When offline, a toast explains it and no purchase is started.
        if (!NetworkStats.isNetworkAvailable(IapActivity.this)) {
            Toast.makeText(IapActivity.this, R.string.noInternet, Toast.LENGTH_LONG).show();
            return;
        }
        BillingConnector bc = IapBillingManager.billingConnector;
        // A null static connector ends the attempt with only a log line; the user sees no message
        // and can long-press again.
        if (bc == null) {
            Log.e(TAG, "startPurchaseFlow: billingConnector is null, not ready");
            return;
        }
        // The outcome is not returned here; it arrives through the listener registered in
        // setupBilling.
        bc.purchase(IapActivity.this, BillingConstants.ITEM_SKU_ADREMOVAL);
    }

    private void checkPurchasedAndClose() {
        int flag = SharedPreference.getBuyChoise(this);
        if (flag > 0) {
            Log.d(TAG, "checkPurchasedAndClose: full version unlocked");
            setResult(RESULT_OK);
            finish();
        }
    }

    private void applyRealPrice(List<ProductInfo> products) {
        for (ProductInfo p : products) {
            // Matching is case-insensitive and stops at the first hit; if no product matches,
            // amountTxt keeps whatever text the layout gave it.
            if (BillingConstants.ITEM_SKU_ADREMOVAL.equalsIgnoreCase(p.getProduct())) {
                Log.d(TAG, "applyRealPrice: price=" + p.getOneTimePurchaseOfferPrice());
                amountTxt.setText(p.getOneTimePurchaseOfferPrice());
                return;
            }
        }
        Log.w(TAG, "applyRealPrice: ITEM_SKU_ADREMOVAL not found in fetched products");
    }

    @Override
    protected void onDestroy() {
        // Auto-prompted screen finishing without a purchase: tell RateUsManager it was dismissed.
        if (isFinishing() && getIntent().getBooleanExtra("from_auto_prompt", false)
                && SharedPreference.getBuyChoise(this) == 0) {
            // isFinishing excludes destroys caused by configuration changes, the extra defaults to
            // false for launches that did not set it, and the report is skipped whenever the buy
            // choice is anything other than 0.
            RateUsManager.onIapDismissed(this);
        }
        super.onDestroy();
    }
}
