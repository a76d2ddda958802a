// Stand-in for com.azhar.iap_billing (library not served here): a product's id and its formatted
// one-time price.
package com.azhar.iap_billing.models;

public class ProductInfo {
    private final String product;
    private final String oneTimePurchaseOfferPrice;

    public ProductInfo(String product, String oneTimePurchaseOfferPrice) {
        this.product = product;
        this.oneTimePurchaseOfferPrice = oneTimePurchaseOfferPrice;
    }

    public String getProduct() {
        return product;
    }

    public String getOneTimePurchaseOfferPrice() {
        return oneTimePurchaseOfferPrice;
    }
}
