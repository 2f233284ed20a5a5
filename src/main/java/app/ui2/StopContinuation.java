package app.ui2;

public final class StopContinuation extends x6.c_2 {
    public final DeviceInfo2 owner;
    public int label;
    public Object result;

    public StopContinuation(DeviceInfo2 owner, v6.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks a resumed call
        label |= 0x80000000;
        // Re-enters collectInfo with this continuation so that it resumes from label and reads
        // result.
        return owner.collectInfo(null, 0L, this);
    }
}
