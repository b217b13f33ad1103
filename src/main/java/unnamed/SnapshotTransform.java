/*
 * Makes new window insets from given ones.
 */
package unnamed;

public interface SnapshotTransform {
    Snapshot wrapCodec(Snapshot insets);
}
