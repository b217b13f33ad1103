/*
 * The window insets builder from API level 36.
 */
package unnamed;

public final class SnapshotBuilder36 extends SnapshotBuilder {
    public SnapshotBuilder36(Snapshot insets) {
        super(insets);
    }
}
