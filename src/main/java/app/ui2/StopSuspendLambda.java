/*
 * One-argument suspend lambda that sends a stop-state message with an empty payload through
 * BroadcastSender, using the captured context.
 */
package app.ui2;

import android.content.Context;

import app.core.MessageType;

import kotlin.Unit;

public final class StopSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Context context;

    public StopSuspendLambda(Context context, kotlin.coroutines.Continuation completion) {
        super(1, completion);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        // Each invocation gets a fresh copy bound to its own completion, as the coroutine
        // machinery requires.
        return new StopSuspendLambda(context, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        StopSuspendLambda lambda = (StopSuspendLambda) create((kotlin.coroutines.Continuation) completion);
        Unit result = Unit.INSTANCE;
        // The body never suspends, so invoke ignores its return value and always returns Unit.
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the resumed result is a failure, before any message is sent.
        kotlin.ResultKt.throwOnFailure(result);
        BroadcastSender.INSTANCE.sendToService(context, MessageType.MSG_STATE_STOP, "");
        return Unit.INSTANCE;
    }
}
