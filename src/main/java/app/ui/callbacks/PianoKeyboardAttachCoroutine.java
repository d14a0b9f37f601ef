package app.ui.callbacks;

import com.belnonia.megapiano.activities.InstrumentActivity;
import com.belnonia.megapiano.views.MiniMapScrollView;

import bc.h_2;
import ads.signals.a0_2;
import gc.p_2;
import wb.i_2;
import zb.g_2;

/**
 * Coroutine body that places the piano keyboard into the scroll container.
 */
public final class PianoKeyboardAttachCoroutine extends h_2 implements p_2 {
    public final MiniMapScrollView container;
    public final InstrumentActivity activity;

    public PianoKeyboardAttachCoroutine(MiniMapScrollView container, InstrumentActivity activity, g_2 continuation) {
        super(continuation);
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final g_2 create(Object value, g_2 completion) {
        // A new instance per call keeps each run's continuation separate while sharing container
        // and activity.
        return new PianoKeyboardAttachCoroutine(container, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PianoKeyboardAttachCoroutine) this.create(scope, (g_2) continuation)).invokeSuspend(i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a0_2.R(result);

        // Views are cleared first because a view can have only one parent in a container at a
        // time, and repeated runs would otherwise stack keyboards.
        container.removeAllViews();
        container.addView(this.activity.pianoKeyboard);
        return i_2.a;
    }
}
