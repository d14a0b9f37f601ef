/*
 * The continuation object that InstrumentActivity.suspendSetup receives. When resumed,
 * invokeSuspend records the resumed value in result, sets the sign bit of label and calls
 * suspendSetup again with this same instance.
 */
package app.ui.callbacks;

import com.belnonia.megapiano.activities.InstrumentActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InstrumentSuspendContinuation extends ContinuationImpl {
    public InstrumentActivity spilledActivity;
    public int spilledInt;
    public Object result;
    public int label;
    public final InstrumentActivity activity;

    public InstrumentSuspendContinuation(InstrumentActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        InstrumentActivity instrumentActivity = this.activity;
        // Stored before re-entry so suspendSetup can read the resumed value through this
        // continuation.
        result = value;
        // sign bit marks a resumed call so the state machine reuses this continuation
        label |= Integer.MIN_VALUE;
        return InstrumentActivity.suspendSetup(instrumentActivity, this);
    }
}
