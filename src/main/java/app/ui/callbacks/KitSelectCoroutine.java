package app.ui.callbacks;

import com.belnonia.megapiano.activities.CaldaTixActivityV2;

import bc.h_2;
import ads.signals.a0_2;
import gc.p_2;
import kits.Kit;
import wb.i_2;
import zb.g_2;

/**
 * Coroutine body that returns the chosen kit from the kit center.
 */
public final class KitSelectCoroutine extends h_2 implements p_2 {
    public final CaldaTixActivityV2 activity;
    public final Kit kit;

    public KitSelectCoroutine(CaldaTixActivityV2 activity, Kit kit, g_2 continuation) {
        super(continuation);
        this.activity = activity;
        this.kit = kit;
    }

    @Override
    public final g_2 create(Object value, g_2 completion) {
        return new KitSelectCoroutine(this.activity, this.kit, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((KitSelectCoroutine) this.create(scope, (g_2) continuation)).invokeSuspend(i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a0_2.R(result);

        final int unsetIndex = CaldaTixActivityV2.UNSET_INDEX;
        // Runs after any failure is rethrown, so a failed run never finishes with a kit.
        this.activity.finishWithKit(this.kit);
        return i_2.a;
    }
}
