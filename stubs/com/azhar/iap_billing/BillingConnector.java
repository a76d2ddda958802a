// Stand-in for com.azhar.iap_billing (library not served here): a Play Billing connector that
// always answers "unpaid". connect() succeeds: the listener gets a ProductInfo (price "$1.99")
// for each id given to setNonConsumableIds, then the owned list, which is empty. purchase(...)
// ends in onBillingError (BILLING_UNAVAILABLE, 3). Every callback is posted on the main looper.
//
// TEST-ONLY SWITCH: testOwnedProducts. Only test code adds product ids to it (and clears it
// after); app code never touches it. Ids in it are reported as owned by connect() and as bought
// by purchase(...).
package com.azhar.iap_billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.BillingResponse;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingConnector {
    /** Set only by tests: ids reported as owned / bought. */
    public static final List<String> testOwnedProducts = new ArrayList<>();

    private static final int BILLING_UNAVAILABLE = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> productIds = Collections.emptyList();
    private BillingEventListener listener;
    private boolean released;

    public BillingConnector(Context context, String licenseKey) {
    }

    public BillingConnector setNonConsumableIds(List<String> ids) {
        productIds = new ArrayList<>(ids);
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    /** Connects (always succeeds), then reports the products' details and the owned purchases. */
    public BillingConnector connect() {
        List<ProductInfo> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(new ProductInfo(id, "$1.99"));
        }
        List<PurchaseInfo> owned = new ArrayList<>();
        for (String id : testOwnedProducts) {
            owned.add(new PurchaseInfo(id));
        }
        deliver(l -> l.onProductsFetched(products));
        deliver(l -> l.onPurchasedProductsFetched(ProductType.INAPP, owned));
        return this;
    }

    /** No store here: ends in onBillingError, unless a test listed the id in testOwnedProducts. */
    public void purchase(Activity activity, String productId) {
        if (testOwnedProducts.contains(productId)) {
            List<PurchaseInfo> bought = Collections.singletonList(new PurchaseInfo(productId));
            deliver(l -> l.onProductsPurchased(bought));
        } else {
            BillingResponse response = new BillingResponse(BILLING_UNAVAILABLE,
                    "Billing unavailable: no store to buy " + productId);
            deliver(l -> l.onBillingError(this, response));
        }
    }

    /** Stops all further callbacks. */
    public void release() {
        released = true;
        listener = null;
    }

    private void deliver(Call call) {
        mainHandler.post(() -> {
            if (!released && listener != null) {
                call.on(listener);
            }
        });
    }

    private interface Call {
        void on(BillingEventListener listener);
    }
}
