/*
 * The window insets builder from API level 29.
 */
package unnamed;

public final class SnapshotBuilder29 extends SnapshotBuilder {
    public SnapshotBuilder29(Snapshot insets) {
        super(insets);
    }
}
