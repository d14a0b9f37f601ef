package app.ui.callbacks;

import com.belnonia.megapiano.activities.InstrumentActivity;

import bc.c_2;
import zb.g_2;

/**
 * Continuation for the suspendSetup state machine; the spilled fields keep locals alive across
 * suspension points.
 */
public final class InstrumentSuspendContinuation extends c_2 {
    public InstrumentActivity spilledActivity;
    public int spilledInt;
    public Object result;
    public int label;
    public final InstrumentActivity activity;

    public InstrumentSuspendContinuation(InstrumentActivity activity, g_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        InstrumentActivity instrumentActivity = this.activity;
        // The resumed value is stored before re-entering so the state machine can read it.
        result = value;
        // sign bit marks a resumed call so the state machine reuses this continuation
        label |= Integer.MIN_VALUE;
        return InstrumentActivity.suspendSetup(instrumentActivity, this);
    }
}
