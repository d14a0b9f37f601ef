/*
 * Saved state that lets BillingHelper.handleSubscription resume after it suspends.
 */
package premium;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used by BillingHelper.handleSubscription.
 */
public final class StateMachineContinuation extends ContinuationImpl {
    public final BillingHelper billing;
    public BillingHelper manager;
    public Object result;
    public int label;

    public StateMachineContinuation(BillingHelper billing, Continuation continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit of label tells handleSubscription it is being resumed, so it reuses
        // this object and reads result instead of starting over.
        label |= Integer.MIN_VALUE;
        return BillingHelper.handleSubscription(this.billing, null, this);
    }
}
