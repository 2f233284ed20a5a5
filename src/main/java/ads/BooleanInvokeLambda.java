/*
 * Wraps a call of block with a fixed boolean as a one-argument suspend lambda whose result is
 * always Unit.
 */
package ads;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanInvokeLambda extends SuspendLambda implements Function1<Object, Object> {
    public final boolean flag;
    public final Function1 block;

    public BooleanInvokeLambda(Function1 block, boolean flag, Continuation continuation) {
        super(1, continuation);
        this.block = block;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies carry the same block and flag, so every run passes the value given at
        // construction.
        return new BooleanInvokeLambda(this.block, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        final BooleanInvokeLambda booleanInvokeLambda = (BooleanInvokeLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped, so invoke returns Unit even if block
        // returns something else.
        booleanInvokeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        block.invoke(Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
