package ads;

import app.core.AppEvent;
import c4.g_2;
import d7.b;
import java.util.Map;
import r6.x_2;
import v6.e_2;
import w6.a_2;
import x6.h_2;

public final class EntryInvokeLambda extends h_2 implements b {
    public final Map.Entry entry;
    public final AppEvent host;

    public EntryInvokeLambda(Map.Entry entry, AppEvent appEvent, e_2 continuation) {
        super(1, continuation);
        this.entry = entry;
        this.host = appEvent;
    }

    @Override
    public final e_2 create(e_2 continuation) {
        // Every copy shares the same entry, so a value replaced before a run is the one invoked.
        return new EntryInvokeLambda(this.entry, this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        final EntryInvokeLambda entryInvokeLambda = (EntryInvokeLambda) create((e_2) obj);
        x_2 unit = x_2.a;
        entryInvokeLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * The entry's value is read and cast to b on each run. A value of another type throws
     * ClassCastException at run time, not at construction.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        g_2.P(obj);
        ((b) entry.getValue()).invoke(host);
        return x_2.a;
    }
}
