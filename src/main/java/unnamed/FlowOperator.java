/*
 * A channel-backed flow whose producer is a SuspendAction.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class FlowOperator extends FlowChannel {
    public final SuspendAction action;

    public FlowOperator(int capacity, OverflowMode overflow, CoroutineContext context, SuspendAction action) {
        // The constructor takes capacity and overflow before context, but FlowChannel takes
        // context first, so the order is rearranged here.
        super(context, capacity, overflow);
        this.action = action;
    }

    public SuspendAction getAction() {
        return action;
    }
}
