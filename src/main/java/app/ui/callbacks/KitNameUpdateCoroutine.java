package app.ui.callbacks;

import android.widget.TextView;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.InstrumentActivity;

import bc.h_2;
import ads.signals.a0_2;
import gc.p_2;
import kits.Kit;
import wb.i_2;
import zb.g_2;

/**
 * Coroutine body that shows the current kit name in the instrument screen.
 */
public final class KitNameUpdateCoroutine extends h_2 implements p_2 {
    public final InstrumentActivity activity;

    public KitNameUpdateCoroutine(InstrumentActivity activity, g_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final g_2 create(Object value, g_2 completion) {
        return new KitNameUpdateCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((KitNameUpdateCoroutine) this.create(scope, (g_2) continuation)).invokeSuspend(i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the result before any UI work.
        a0_2.R(result);
        TextView kitName = (TextView) this.activity.findViewById(R.id.currentKitName);

        Kit currentKit = this.activity.currentKit;

        // Assumes currentKit is set and the view exists; either being null throws here.
        kitName.setText(currentKit.name);
        return i_2.a;
    }
}
