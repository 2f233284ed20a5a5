package ads;

import app.core.AppEvent;
import c4.g_2;
import d7.b;
import r6.x_2;
import v6.e_2;
import w6.a_2;
import x6.h_2;

/**
 * Suspend block that dispatches the host event through EventBus with 0L. create() copies it onto a
 * new continuation.
 */
public final class DelayedStartLambda extends h_2 implements b {
    public final AppEvent host;

    public DelayedStartLambda(AppEvent appEvent, e_2 continuation) {
        super(1, continuation);
        this.host = appEvent;
    }

    @Override
    public final e_2 create(e_2 continuation) {
        return new DelayedStartLambda(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke runs a new instance, so a run never changes this one. The result is always
        // x_2.a.
        final DelayedStartLambda delayedStartLambda = (DelayedStartLambda) create((e_2) obj);
        x_2 unit = x_2.a;
        delayedStartLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        g_2.P(obj);
        String tag = EventBus.TAG;
        EventBus.dispatchEvent(host, 0L);
        return x_2.a;
    }
}
