/*
 * The window insets builder from API level 31.
 */
package unnamed;

public final class SnapshotBuilder31 extends SnapshotBuilder {
    public SnapshotBuilder31(Snapshot insets) {
        super(insets);
    }
}
