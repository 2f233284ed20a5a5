package ads;

import c4.g_2;
import d7.b;
import r6.x_2;
import v6.e_2;
import w6.a_2;
import x6.h_2;

/**
 * Like BooleanInvokeLambda with the flag fixed: block always receives Boolean.TRUE.
 */
public final class TrueInvokeLambda extends h_2 implements b {
    public final b block;

    public TrueInvokeLambda(b block, e_2 continuation) {
        super(1, continuation);
        this.block = block;
    }

    @Override
    public final e_2 create(e_2 continuation) {
        return new TrueInvokeLambda(this.block, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs a new instance per invoke and returns x_2.a, whatever block returns.
        final TrueInvokeLambda trueInvokeLambda = (TrueInvokeLambda) create((e_2) obj);
        x_2 unit = x_2.a;
        trueInvokeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        g_2.P(obj);
        this.block.invoke(Boolean.TRUE);
        return x_2.a;
    }
}
