package com.mimelix.coloring.games.preschool.billing;

import android.content.Context;
import android.util.Log;

import com.azhar.iap_billing.BillingConnector;
import com.azhar.iap_billing.BillingEventListener;
import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.BillingResponse;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.mimelix.coloring.games.preschool.SharedPreference;

import java.util.Collections;
import java.util.List;

/**
 * One billing connector for the whole app. Each connectWithBillingConnector makes its listener the
 * one that is told, and asks again for the product details and the owned products. The buy
 * choice is saved before the listener hears of purchases: 1 when the full version is owned or
 * just bought, 0 when the store lists it as not owned.
 */
public class IapBillingManager {
    private static final String TAG = "IapBillingManager";

    public static BillingConnector billingConnector;
    private static IapBillingManager instance;

    private Context context;
    private BillingListener listener;

    public static IapBillingManager getInstance() {
        if (instance == null) {
            instance = new IapBillingManager();
        }
        return instance;
    }

    public void connectWithBillingConnector(Context context, BillingListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        // Kept across calls, so a purchase started just before a new listener is set still ends
        // at that listener.
        if (billingConnector == null) {
            // The app holds no licence key.
            billingConnector = new BillingConnector(this.context, null)
                    .setNonConsumableIds(Collections.singletonList(BillingConstants.ITEM_SKU_ADREMOVAL));
            billingConnector.setBillingEventListener(new EventListener());
        }
        billingConnector.connect();
    }

    public static void destroyConnector() {
        if (billingConnector != null) {
            billingConnector.release();
            billingConnector = null;
        }
        if (instance != null) {
            instance.listener = null;
        }
    }

    private static boolean hasFullVersion(List<PurchaseInfo> purchases) {
        for (PurchaseInfo purchase : purchases) {
            if (BillingConstants.ITEM_SKU_ADREMOVAL.equals(purchase.getProduct())) {
                return true;
            }
        }
        return false;
    }

    private class EventListener implements BillingEventListener {
        @Override
        public void onProductsFetched(List<ProductInfo> productDetails) {
            if (listener != null) listener.onGettingProductDetails(productDetails);
        }

        @Override
        public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases) {
            SharedPreference.setBuyChoise(context, hasFullVersion(purchases) ? 1 : 0);
            if (listener != null) listener.onPurchasedProducts(productType, purchases);
        }

        @Override
        public void onProductsPurchased(List<PurchaseInfo> purchases) {
            if (hasFullVersion(purchases)) {
                SharedPreference.setBuyChoise(context, 1);
            }
            if (listener != null) listener.onProductsPurchased(purchases);
        }

        @Override
        public void onBillingError(BillingConnector connector, BillingResponse response) {
            Log.e(TAG, "billing error " + response.getResponseCode() + ": " + response.getDebugMessage());
        }
    }
}
