package app.ui2;

import android.content.Context;

import app.core.MessageType;

import r6.x_2;

public final class StopSuspendLambda extends x6.h_2 implements d7.b {
    public final Context context;

    /**
     * Arity 1: the single argument is the completion.
     */
    public StopSuspendLambda(Context context, v6.e_2 completion) {
        super(1, completion);
        this.context = context;
    }

    @Override
    public final v6.e_2 create(v6.e_2 completion) {
        // Each invocation gets a fresh instance, so state never leaks between calls.
        return new StopSuspendLambda(context, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        StopSuspendLambda lambda = (StopSuspendLambda) create((v6.e_2) completion);
        x_2 result = x_2.a;
        // Runs to completion synchronously. The body never returns COROUTINE_SUSPENDED.
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        c4.g_2.P(result);
        String tag = BroadcastSender.TAG;
        // Sends the stop message with an empty payload.
        BroadcastSender.sendToService(context, MessageType.MSG_STATE_STOP, "");
        return x_2.a;
    }
}
