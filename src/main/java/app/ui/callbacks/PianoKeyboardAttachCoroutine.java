/*
 * A coroutine body that places the activity's pianoKeyboard as the only child of a
 * MiniMapScrollView. create carries the container and the activity into a copy bound to a new
 * completion, and invoke runs that copy at once. invokeSuspend finishes without suspending and
 * returns Unit.
 */
package app.ui.callbacks;

import com.belnonia.megapiano.activities.InstrumentActivity;
import com.belnonia.megapiano.views.MiniMapScrollView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PianoKeyboardAttachCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MiniMapScrollView container;
    public final InstrumentActivity activity;

    public PianoKeyboardAttachCoroutine(MiniMapScrollView container, InstrumentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PianoKeyboardAttachCoroutine(container, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PianoKeyboardAttachCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Clearing first keeps the keyboard as the single child across repeated runs. It also
        // detaches the keyboard if it is already in this container, since addView throws
        // IllegalStateException for a view that still has a parent.
        container.removeAllViews();
        container.addView(this.activity.pianoKeyboard);
        return Unit.INSTANCE;
    }
}
