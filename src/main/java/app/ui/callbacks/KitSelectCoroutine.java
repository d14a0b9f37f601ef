/*
 * A coroutine body that hands one chosen Kit to CaldaTixActivityV2.finishWithKit. The activity and
 * the kit are both captured at construction. create carries them into a copy bound to a new
 * completion, and invoke creates that copy and runs it at once.
 */
package app.ui.callbacks;

import com.belnonia.megapiano.activities.CaldaTixActivityV2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import models.Kit;

public final class KitSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaldaTixActivityV2 activity;
    public final Kit kit;

    public KitSelectCoroutine(CaldaTixActivityV2 activity, Kit kit, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.kit = kit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new KitSelectCoroutine(this.activity, this.kit, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((KitSelectCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result passed in is rethrown here, and then finishWithKit is not called.
        ResultKt.throwOnFailure(result);

        this.activity.finishWithKit(this.kit);
        return Unit.INSTANCE;
    }
}
