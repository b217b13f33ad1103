/*
 * A collector that passes each value through a transform step on to the downstream collector;
 * kind picks the transform operator.
 */
package unnamed;

public final class TransformingSink implements FlowCollector {
    public final int kind;
    public final FlowCollector downstream;
    public final TransformStep step;

    public TransformingSink(int kind, FlowCollector downstream, TransformStep step) {
        this.kind = kind;
        this.downstream = downstream;
        this.step = step;
    }
}
