/*
 * Coroutine body that switches BillingHelper's activity to its purchase-success state: the success
 * panel is shown, and the purchase container and the progress panel are hidden.
 */
package premium;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnonia.megapiano.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowPremiumSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingHelper billing;

    public ShowPremiumSuccessCoroutine(BillingHelper billing, Continuation continuation) {
        super(2, continuation);
        this.billing = billing;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Unit unit = Unit.INSTANCE;
        BillingHelper billing = this.billing;
        LinearLayout premiumPaymentSuccess = (LinearLayout) billing.activity.findViewById(R.id.premiumPaymentSuccess);
        ConstraintLayout buyPremiumMasterContainer = (ConstraintLayout) billing.activity.findViewById(R.id.buyPremiumMasterContainer);
        LinearLayout progressBuyPremium = (LinearLayout) billing.activity.findViewById(R.id.progressBuyPremium);

        // findViewById returns null when a view is absent from the current layout. The change is
        // made only when all three views exist, so the screen is never left half-switched.
        if (premiumPaymentSuccess != null && buyPremiumMasterContainer != null && progressBuyPremium != null) {
            premiumPaymentSuccess.setVisibility(View.VISIBLE);
            // GONE, unlike INVISIBLE, also frees the space these views took in the layout.
            buyPremiumMasterContainer.setVisibility(View.GONE);
            progressBuyPremium.setVisibility(View.GONE);
        }

        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowPremiumSuccessCoroutine(this.billing, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // As with the toast bodies, a copy bound to the continuation is made and run at once, and
        // its result is Unit.
        return ((ShowPremiumSuccessCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
