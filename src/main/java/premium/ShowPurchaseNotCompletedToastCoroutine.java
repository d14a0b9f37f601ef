package premium;

import android.content.Context;
import android.widget.Toast;

import com.belnonia.megapiano.R;

import oc.s_2;

public final class ShowPurchaseNotCompletedToastCoroutine extends bc.h_2 implements gc.p_2 {
    public final BillingHelper billing;

    public ShowPurchaseNotCompletedToastCoroutine(BillingHelper billing, zb.g_2 continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Context context = this.billing.activity;
        // Duration 1 is Toast.LENGTH_LONG. The billing helper's activity is the context, so it
        // must still be set when this runs.
        Toast.makeText(context, context.getResources().getString(R.string.purchase_not_completed), 1).show();
        return wb.i_2.a;
    }

    @Override
    public final zb.g_2 create(Object value, zb.g_2 continuation) {
        return new ShowPurchaseNotCompletedToastCoroutine(this.billing, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance per invocation. The scope is cast but not otherwise used.
        return ((ShowPurchaseNotCompletedToastCoroutine) this.create((s_2) scope, (zb.g_2) continuation)).invokeSuspend(wb.i_2.a);
    }
}
