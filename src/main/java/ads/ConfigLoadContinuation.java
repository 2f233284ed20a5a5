package ads;

import app.core.AppEvent;
import java.util.LinkedHashMap;
import v6.e_2;
import x6.c_2;

/**
 * Holds locals and step state for AnalyticsDispatcher.send between resumptions.
 */
public final class ConfigLoadContinuation extends c_2 {
    public AppEvent collector;
    public LinkedHashMap map;
    public final AnalyticsDispatcher owner;
    public int label;
    public Object result;

    public ConfigLoadContinuation(AnalyticsDispatcher analyticsDispatcher, e_2 continuation) {
        super(continuation);
        this.owner = analyticsDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the top bit. For example, label 2 becomes 0x80000002, so the stored step
        // bits survive re-entry.
        this.label |= Integer.MIN_VALUE;
        return AnalyticsDispatcher.send(this.owner, (AppEvent) null, this);
    }
}
