// Stand-in for an obfuscated internal class of the Play Billing / measurement SDKs
// (com.google.android.gms.internal.measurement.l3_2; not served by any registry). The compiled
// billing code uses it both as the ProductDetailsParams builder (fields e = product details,
// f = offer token) and as the billing logger (E logs one event).
package com.google.android.gms.internal.measurement;

import android.util.Log;

import app.tasks.CastHelper;

public final class l3_2 {
    public Object e;
    public Object f;

    public l3_2(CastHelper unused) {
    }

    public final void E(Object event) {
        Log.d("BillingLogger", String.valueOf(event));
    }
}
