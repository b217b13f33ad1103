/*
 * The metadata entries decoded from one sample, in order.
 */
package unnamed;

public final class MetadataBundle {
    public final Object[] entries;

    public MetadataBundle(Object... entries) {
        this.entries = entries;
    }
}
