/*
 * The window insets builder below API level 29.
 */
package unnamed;

public final class SnapshotBuilderLegacy extends SnapshotBuilder {
    public SnapshotBuilderLegacy(Snapshot insets) {
        super(insets);
    }
}
