/*
 * Resumes a suspended send call on an AnalyticsDispatcher: it keeps the result, flags label and
 * re-enters send with a null event and this object, so state between suspensions lives in its
 * fields.
 */
package ads;

import app.core.AppEvent;
import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public AppEvent collector;
    public LinkedHashMap map;
    public final AnalyticsDispatcher owner;
    public int label;
    public Object result;

    public ConfigLoadContinuation(AnalyticsDispatcher analyticsDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = analyticsDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.send((AppEvent) null, this);
    }
}
