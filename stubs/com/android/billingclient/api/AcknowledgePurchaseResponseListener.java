// Stand-in for Play Billing Library interface com.android.billingclient.api.AcknowledgePurchaseResponseListener (not served by any registry).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
