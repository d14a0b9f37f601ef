package premium;

import oc.s_2;

public final class NoOpSuspendLambda extends bc.h_2 implements gc.p_2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        // Does no work and returns the same shared value, whatever argument it receives.
        return wb.i_2.a;
    }

    @Override
    public final zb.g_2 create(Object obj, zb.g_2 continuation) {
        return new NoOpSuspendLambda(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so invocations share no state.
        return ((NoOpSuspendLambda) create((s_2) obj, (zb.g_2) obj2)).invokeSuspend(wb.i_2.a);
    }

    protected NoOpSuspendLambda(zb.g_2 continuation) {
        super(continuation);
    }
}
