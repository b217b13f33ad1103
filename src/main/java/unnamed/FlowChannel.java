/*
 * A flow whose values go through a channel: the context its producer runs in, the channel's
 * capacity and what happens when the channel is full. copyWith makes the same flow with other
 * settings, and collectInto runs the producer into a collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class FlowChannel {
    public final CoroutineContext context;
    public final int capacity;
    public final OverflowMode overflow;

    public FlowChannel(CoroutineContext context, int capacity, OverflowMode overflow) {
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    public abstract FlowChannel copyWith(CoroutineContext context, int capacity, OverflowMode overflow);

    public abstract Object collectInto(EmissionCollector collector, Continuation continuation);
}
