/*
 * Resumes a suspended runChecks call on a CheckerRunner; runChecks gets no argument but this
 * object, so on resume it can read only the result, label and other fields stored here.
 */
package ads;

import app.dto.CheckerConfig;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckerLoadContinuation extends ContinuationImpl {
    public CheckerConfig config;
    public int index;
    public CheckerConfig.Item item;
    public String itemName;
    public Iterator iterator;
    public Map map;
    public final CheckerRunner owner;
    public CheckerRunner checker;
    public Object result;
    public int label;
    public List items;

    public CheckerLoadContinuation(CheckerRunner checkerRunner, Continuation continuation) {
        super(continuation);
        this.owner = checkerRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runChecks(this);
    }
}
