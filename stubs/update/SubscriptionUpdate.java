// Stand-in for the Play Billing Library's BillingFlowParams.SubscriptionUpdateParams as its internal
// code reads it (not served by any registry).
package update;

import com.google.android.gms.internal.measurement.s5_2;

public final class SubscriptionUpdate {
    public Object oldPurchaseToken;
    public int prorationMode;
    public int replacementMode;
    public Object externalTransactionId;

    public SubscriptionUpdate(s5_2 unused) {
    }

    public int getProrationMode() {
        return prorationMode;
    }

    public int getReplacementMode() {
        return replacementMode;
    }
}
