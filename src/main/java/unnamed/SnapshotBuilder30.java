/*
 * The window insets builder from API level 30.
 */
package unnamed;

public final class SnapshotBuilder30 extends SnapshotBuilder {
    public SnapshotBuilder30(Snapshot insets) {
        super(insets);
    }
}
