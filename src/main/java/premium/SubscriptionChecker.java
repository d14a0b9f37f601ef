/*
 * Reacts to the billing client finishing its connection setup. On success it launches a
 * SubscriptionQueryCoroutine on the main dispatcher, giving it BillingHelper, the subscription
 * product id from resources and the stored Function2.
 */
package premium;

import com.belnonia.megapiano.R;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import util.NullChecks;

public final class SubscriptionChecker implements BillingClientStateListener {
    public final BillingHelper billing;
    public final Function2 continuation;

    public SubscriptionChecker(BillingHelper billingHelper, Function2 function2) {
        this.billing = billingHelper;
        this.continuation = function2;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        NullChecks.checkNotNullParameter(billingResult, "billingResult");
        BillingHelper billing = this.billing;
        // The id is read before the response code is checked, so the lookup happens even when
        // setup failed.
        String SUBSCRIPTION_SKU = billing.activity.getString(R.string.subscription_sku);
        NullChecks.checkNotNullExpressionValue(SUBSCRIPTION_SKU, "act.getString(R.string.subscription_sku)");
        // Response code 0 is BillingResponseCode.OK. Any other result launches nothing and leaves
        // the continuation unused.
        if (billingResult.getResponseCode() == 0) {
            // A new parent Job on each call gives every launch its own scope, separate from
            // earlier ones.
            CompletableJob job = JobKt.Job(null);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionQueryCoroutine(billing, SUBSCRIPTION_SKU, this.continuation, null));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
