/*
 * A coroutine body that shows the name of the activity's current kit in the currentKitName text
 * view. create binds the same activity to a new completion, and invoke creates an instance and
 * runs it at once. invokeSuspend updates the view without suspending and returns Unit.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.InstrumentActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import models.Kit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class KitNameUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstrumentActivity activity;

    public KitNameUpdateCoroutine(InstrumentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new KitNameUpdateCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((KitNameUpdateCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Looked up on each run, so the view must exist in the activity's current layout; a null
        // result would fail at setText.
        TextView kitName = (TextView) this.activity.findViewById(R.id.currentKitName);

        // currentKit must be set before this runs; reading name from null throws
        // NullPointerException.
        Kit currentKit = this.activity.currentKit;

        kitName.setText(currentKit.name);
        return Unit.INSTANCE;
    }
}
