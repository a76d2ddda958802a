// Stand-in for com.azhar.iap_billing (library not served here): what a BillingConnector reports,
// implemented by the app's billing manager. All calls come on the main looper.
package com.azhar.iap_billing;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.BillingResponse;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;

import java.util.List;

public interface BillingEventListener {
    /** Details (id, price) of the products the connector was given. */
    void onProductsFetched(List<ProductInfo> productDetails);

    /** The products of this type the user already owns (empty here unless a test says otherwise). */
    void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases);

    /** Products just bought through purchase(...) (only when a test says so). */
    void onProductsPurchased(List<PurchaseInfo> purchases);

    /** A billing call failed; here every real purchase attempt ends so. */
    void onBillingError(BillingConnector billingConnector, BillingResponse response);
}
