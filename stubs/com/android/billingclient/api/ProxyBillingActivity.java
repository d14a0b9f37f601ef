// Stand-in for Play Billing Library activity com.android.billingclient.api.ProxyBillingActivity (not
// served by any registry). The real one hosts Google Play's purchase screen; this stand-in's flow is
// answered by BillingClient itself, so the activity only closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
