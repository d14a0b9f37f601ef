package premium;

import com.belnonia.megapiano.R;

import ads.signals.a0_2;

import oc.y0_2;

public final class SubscriptionChecker {
    public final BillingHelper billing;
    public final gc.p_2 continuation;

    public SubscriptionChecker(BillingHelper billingHelper, gc.p_2 function2) {
        this.billing = billingHelper;
        this.continuation = function2;
    }

    public final void onBillingResult(v4.g_2 billingResult) {
        oa.e_2.m(billingResult, "billingResult");
        BillingHelper billing = this.billing;
        // The SKU is read before the result check, from the billing helper's activity resources.
        String SUBSCRIPTION_SKU = billing.activity.getString(R.string.subscription_sku);
        oa.e_2.l(SUBSCRIPTION_SKU, "act.getString(R.string.subscription_sku)");
        // Only result code 0 starts the query. Any other code is dropped with no log or retry.
        if (billingResult.a == 0) {
            y0_2 job = a0_2.b();
            // Each successful result launches a new query in a fresh scope and passes the callback
            // through.
            gd.k_2.w(a0_2.a(job.plus(sc.n_2.a)), new SubscriptionQueryCoroutine(billing, SUBSCRIPTION_SKU, this.continuation, null));
        }
    }
}
