// Stand-in for com.azhar.iap_billing (library not served here): why a billing call failed (Play
// Billing response code and a message).
package com.azhar.iap_billing.models;

public class BillingResponse {
    private final int responseCode;
    private final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
