/*
 * Holds the state of one suspended call into ResumeDispatcher. Resuming records the value, sets
 * the top bit of the flags and hands this continuation back to the owner's dispatch.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public final ResumeDispatcher owner;
    public PatternHolder pendingFirst;
    public PatternHolder pendingSecond;
    public Object resultValue;
    public int suspendFlags;

    public SuspendContinuation(ResumeDispatcher resumeDispatcher, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = resumeDispatcher;
    }

    @Override // unnamed.BaseContinuation
    public final Object resume(Object obj) {
        this.resultValue = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return ResumeDispatcher.dispatch(this.owner, this);
    }
}
