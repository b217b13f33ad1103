/*
 * Refers to the processor node an output callback belongs to.
 */
package unnamed;

public final class NodeRef {
    public final ProcessorNode node;

    public NodeRef(ProcessorNode node) {
        this.node = node;
    }
}
