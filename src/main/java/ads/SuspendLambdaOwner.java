package ads;

import c4.g_2;
import d7.b;
import r6.x_2;
import v6.e_2;
import w6.a_2;
import x6.h_2;

/**
 * Single-step suspend block that calls showInterstitial on the owner. create() binds a copy to a
 * new continuation.
 */
public final class SuspendLambdaOwner extends h_2 implements b {
    public final AdNetwork owner;

    public SuspendLambdaOwner(AdNetwork adNetwork, e_2 continuation) {
        super(1, continuation);
        this.owner = adNetwork;
    }

    @Override
    public final e_2 create(e_2 continuation) {
        return new SuspendLambdaOwner(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs a fresh copy, not this instance, and always returns x_2.a.
        SuspendLambdaOwner suspendLambdaOwner = (SuspendLambdaOwner) create((e_2) obj);
        x_2 unit = x_2.a;
        suspendLambdaOwner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        g_2.P(obj);
        this.owner.showInterstitial();
        return x_2.a;
    }
}
