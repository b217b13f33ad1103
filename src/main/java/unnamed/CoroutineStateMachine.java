/*
 * Holds the values a suspending operation needs across its suspension points, for SuspendOps.run.
 * invokeSuspend stores the resumed result, sets the top bit of label, and re-enters SuspendOps.run
 * with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineStateMachine extends BaseContinuation {
    public SuspendOwner savedOwner;
    public SuspendScope savedScope;
    public SuspendTarget savedTarget;
    public boolean savedFlag;
    public Object result;
    public int label;

    public CoroutineStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override  // unnamed.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return SuspendOps.run(null, null, false, this);
    }
}
