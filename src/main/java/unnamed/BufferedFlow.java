/*
 * A flow whose producer runs in the given context with a buffer of the given capacity (-2 for
 * the default) and overflow behaviour.
 */
package unnamed;

public final class BufferedFlow {
    public final FlowBuilder producer;
    public final EmptyContext context;
    public final int capacity;
    public final OverflowMode overflow;

    public BufferedFlow(FlowBuilder producer, EmptyContext context, int capacity, OverflowMode overflow) {
        this.producer = producer;
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }
}
