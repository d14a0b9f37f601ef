/*
 * Coroutine body that shows a long toast saying the purchase was not completed, in BillingHelper's
 * activity.
 */
package premium;

import android.content.Context;
import android.widget.Toast;

import com.belnonia.megapiano.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowPurchaseNotCompletedToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingHelper billing;

    public ShowPurchaseNotCompletedToastCoroutine(BillingHelper billing, Continuation continuation) {
        super(2, continuation);
        this.billing = billing;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The activity supplies both the toast context and the string resource, so it has to be
        // alive when this runs.
        Context context = this.billing.activity;
        // Duration 1 is Toast.LENGTH_LONG. The outcome argument is ignored.
        Toast.makeText(context, context.getResources().getString(R.string.purchase_not_completed), 1).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowPurchaseNotCompletedToastCoroutine(this.billing, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create rebinds the same BillingHelper to the new continuation before the body runs.
        return ((ShowPurchaseNotCompletedToastCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
