/*
 * Posts a given AppEvent to EventBus.INSTANCE when run as a one-argument suspend lambda.
 */
package ads;

import app.core.AppEvent;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DelayedStartLambda extends SuspendLambda implements Function1<Object, Object> {
    /**
     * The event passed to dispatchEvent; create hands the same object to each copy.
     */
    public final AppEvent host;

    public DelayedStartLambda(AppEvent appEvent, Continuation continuation) {
        super(1, continuation);
        this.host = appEvent;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new DelayedStartLambda(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke runs a new instance, so a run never changes this one. The result is always
        // Unit.INSTANCE.
        final DelayedStartLambda delayedStartLambda = (DelayedStartLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        delayedStartLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here before dispatch, so a failure never reaches EventBus.
        ResultKt.throwOnFailure(obj);
        // The second argument is a fixed 0L on every run.
        EventBus.INSTANCE.dispatchEvent(host, 0L);
        return Unit.INSTANCE;
    }
}
