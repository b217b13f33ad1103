/*
 * The window insets builder from API level 35.
 */
package unnamed;

public final class SnapshotBuilder35 extends SnapshotBuilder {
    public SnapshotBuilder35(Snapshot insets) {
        super(insets);
    }
}
