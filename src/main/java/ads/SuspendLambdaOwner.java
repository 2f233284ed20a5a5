/*
 * Turns a showInterstitial call on an AdNetwork into a one-argument suspend lambda that returns
 * Unit.
 */
package ads;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendLambdaOwner extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Shared by every copy made through create.
     */
    public final AdNetwork owner;

    public SuspendLambdaOwner(AdNetwork adNetwork, Continuation continuation) {
        super(1, continuation);
        this.owner = adNetwork;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SuspendLambdaOwner(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs a fresh copy, not this instance, and always returns Unit.INSTANCE.
        SuspendLambdaOwner suspendLambdaOwner = (SuspendLambdaOwner) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        suspendLambdaOwner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before the owner is touched, so showInterstitial runs only
        // on success.
        ResultKt.throwOnFailure(obj);
        this.owner.showInterstitial();
        // The lambda ends with Unit whatever showInterstitial returns.
        return Unit.INSTANCE;
    }
}
