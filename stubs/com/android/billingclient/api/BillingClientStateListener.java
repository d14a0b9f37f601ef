// Stand-in for Play Billing Library interface com.android.billingclient.api.BillingClientStateListener (not served by any registry).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
