package app.ui2;

public final class StopContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DeviceInfo2 owner;
    public int label;
    public Object result;

    public StopContinuation(DeviceInfo2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks a resumed call
        label |= 0x80000000;
        // Re-enters waitForActivityResume with this continuation so that it resumes from label and reads
        // result.
        return owner.waitForActivityResume(null, 0L, this);
    }
}
