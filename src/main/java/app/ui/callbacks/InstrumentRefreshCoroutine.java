package app.ui.callbacks;

import com.belnonia.megapiano.activities.InstrumentActivity;

import bc.h_2;
import ads.signals.a0_2;
import gc.p_2;
import wb.i_2;
import zb.g_2;

/**
 * Coroutine body that hides the loading indicator once the instrument refresh finishes.
 */
public final class InstrumentRefreshCoroutine extends h_2 implements p_2 {
    public final InstrumentActivity activity;

    public InstrumentRefreshCoroutine(InstrumentActivity activity, g_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final g_2 create(Object value, g_2 completion) {
        return new InstrumentRefreshCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InstrumentRefreshCoroutine) this.create(scope, (g_2) continuation)).invokeSuspend(i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the result before touching the UI.
        a0_2.R(result);
        int unsetIndex = InstrumentActivity.UNSET_INDEX;
        this.activity.setLoadingVisible(false);
        return i_2.a;
    }
}
