/*
 * An item consumer picked by kind; kind 14 adds each item to the list builder it holds.
 */
package unnamed;

public final class MultiCallback implements ItemConsumer {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        ((ImmutableListBuilder) this.target).add(item);
    }
}
