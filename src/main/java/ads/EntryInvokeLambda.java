/*
 * Calls the function stored as a map entry's value with a fixed AppEvent, packaged as a
 * one-argument suspend lambda that returns Unit.
 */
package ads;

import app.core.AppEvent;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EntryInvokeLambda extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Its value must be a Function1 that accepts the AppEvent; the key is never read.
     */
    public final Map.Entry entry;
    public final AppEvent host;

    public EntryInvokeLambda(Map.Entry entry, AppEvent appEvent, Continuation continuation) {
        super(1, continuation);
        this.entry = entry;
        this.host = appEvent;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each copy shares the same entry and event objects rather than copies of them.
        return new EntryInvokeLambda(this.entry, this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        final EntryInvokeLambda entryInvokeLambda = (EntryInvokeLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // invoke starts a new instance each time and ignores what invokeSuspend returns.
        entryInvokeLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * The entry's value is read and cast to Function1 on each run. A value of another type throws
     * ClassCastException at run time, not at construction.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((Function1) entry.getValue()).invoke(host);
        return Unit.INSTANCE;
    }
}
