// Stand-in for com.azhar.iap_billing (library not served here): the kind of product (only one-time
// in-app products are sold by this app).
package com.azhar.iap_billing.enums;

public enum ProductType {
    INAPP
}
