/*
 * Flow operator that emits by running its SuspendAction directly against the collector. copyWith
 * rebuilds it with a new context, capacity argument and overflow mode while keeping the same
 * action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineTask extends FlowOperator {
    @Override
    public final FlowChannel copyWith(CoroutineContext coroutineContext, int i, OverflowMode scope) {
        return new CoroutineTask(i, scope, coroutineContext, action);
    }

    @Override
    public final SuspendAction getAction() {
        return action;
    }

    @Override
    public final Object collectInto(EmissionCollector collector, Continuation continuation) {
        Object obj = action.run(collector, continuation);
        // A suspended run passes the suspension marker back to the caller; any other result is
        // reported as Unit.
        return obj == CoroutineSuspension.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
    }

    public CoroutineTask(int i, OverflowMode overflow, CoroutineContext coroutineContext, SuspendAction suspendAction) {
        super(i, overflow, coroutineContext, suspendAction);
    }
}
