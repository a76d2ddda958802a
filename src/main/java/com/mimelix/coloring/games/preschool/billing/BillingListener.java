package com.mimelix.coloring.games.preschool.billing;

import androidx.annotation.NonNull;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;

import java.util.List;

/**
 * What IapBillingManager reports. The purchase state is already saved in SharedPreference when
 * onPurchasedProducts or onProductsPurchased is called.
 */
public interface BillingListener {
    void onGettingProductDetails(@NonNull List<ProductInfo> productInfoList);

    void onPurchasedProducts(@NonNull ProductType productType, @NonNull List<PurchaseInfo> purchaseInfoList);

    void onProductsPurchased(@NonNull List<PurchaseInfo> purchaseInfoList);
}
