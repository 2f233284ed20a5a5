package ads;

import c4.g_2;
import d7.b;
import r6.x_2;
import v6.e_2;
import w6.a_2;
import x6.h_2;

/**
 * Suspend block that passes the fixed flag, boxed, to block. create() copies both onto a new
 * continuation.
 */
public final class BooleanInvokeLambda extends h_2 implements b {
    public final boolean flag;
    public final b block;

    public BooleanInvokeLambda(b block, boolean flag, e_2 continuation) {
        super(1, continuation);
        this.block = block;
        this.flag = flag;
    }

    @Override
    public final e_2 create(e_2 continuation) {
        return new BooleanInvokeLambda(this.block, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        final BooleanInvokeLambda booleanInvokeLambda = (BooleanInvokeLambda) create((e_2) obj);
        x_2 unit = x_2.a;
        booleanInvokeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        g_2.P(obj);
        // Boolean.valueOf returns the shared TRUE or FALSE instance, so block sees the same
        // objects every time.
        block.invoke(Boolean.valueOf(this.flag));
        return x_2.a;
    }
}
