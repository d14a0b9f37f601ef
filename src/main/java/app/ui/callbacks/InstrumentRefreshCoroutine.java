/*
 * A coroutine body that hides the loading indicator of an InstrumentActivity. create builds a
 * fresh instance bound to the same activity and the given completion, and invoke creates one and
 * runs it at once. invokeSuspend does its work without suspending and returns Unit.
 */
package app.ui.callbacks;

import com.belnonia.megapiano.activities.InstrumentActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class InstrumentRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstrumentActivity activity;

    public InstrumentRefreshCoroutine(InstrumentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InstrumentRefreshCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InstrumentRefreshCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failed Result, so an earlier failure is not
        // swallowed.
        ResultKt.throwOnFailure(result);
        this.activity.setLoadingVisible(false);
        return Unit.INSTANCE;
    }
}
