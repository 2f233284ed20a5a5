/*
 * Calls a given one-argument function with Boolean.TRUE when run as a suspend lambda, returning
 * Unit.
 */
package ads;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TrueInvokeLambda extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Receives Boolean.TRUE on every run; create passes it unchanged to each copy.
     */
    public final Function1 block;

    public TrueInvokeLambda(Function1 block, Continuation continuation) {
        super(1, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new TrueInvokeLambda(this.block, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs a new instance per invoke and returns Unit.INSTANCE, whatever block returns.
        final TrueInvokeLambda trueInvokeLambda = (TrueInvokeLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        trueInvokeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, so block is not called.
        ResultKt.throwOnFailure(obj);
        // Boolean.TRUE is the cached instance, so no new box is made per run.
        this.block.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
