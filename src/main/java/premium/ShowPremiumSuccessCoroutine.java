package premium;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnonia.megapiano.R;

import oc.s_2;

public final class ShowPremiumSuccessCoroutine extends bc.h_2 implements gc.p_2 {
    public final BillingHelper billing;

    public ShowPremiumSuccessCoroutine(BillingHelper billing, zb.g_2 continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        wb.i_2 unit = wb.i_2.a;
        BillingHelper billing = this.billing;
        // The views are looked up on every run, and any of them may be missing from the activity's
        // current layout.
        LinearLayout premiumPaymentSuccess = (LinearLayout) billing.activity.findViewById(R.id.premiumPaymentSuccess);
        ConstraintLayout buyPremiumMasterContainer = (ConstraintLayout) billing.activity.findViewById(R.id.buyPremiumMasterContainer);
        LinearLayout progressBuyPremium = (LinearLayout) billing.activity.findViewById(R.id.progressBuyPremium);

        // All three must exist or nothing changes. This keeps the success panel from showing
        // beside the buy controls or the progress indicator.
        if (premiumPaymentSuccess != null && buyPremiumMasterContainer != null && progressBuyPremium != null) {
            premiumPaymentSuccess.setVisibility(View.VISIBLE);
            buyPremiumMasterContainer.setVisibility(View.GONE);
            progressBuyPremium.setVisibility(View.GONE);
        }

        return unit;
    }

    @Override
    public final zb.g_2 create(Object value, zb.g_2 continuation) {
        // Copies only the billing helper, so each run starts with fresh state.
        return new ShowPremiumSuccessCoroutine(this.billing, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowPremiumSuccessCoroutine) this.create((s_2) scope, (zb.g_2) continuation)).invokeSuspend(wb.i_2.a);
    }
}
