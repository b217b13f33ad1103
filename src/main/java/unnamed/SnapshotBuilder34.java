/*
 * The window insets builder from API level 34.
 */
package unnamed;

public final class SnapshotBuilder34 extends SnapshotBuilder {
    public SnapshotBuilder34(Snapshot insets) {
        super(insets);
    }
}
