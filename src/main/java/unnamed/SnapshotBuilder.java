/*
 * Builds window insets from given ones: set replaces the insets of the types in a mask, and build
 * gives the result. Its subclasses are the builders of each API level.
 */
package unnamed;

public abstract class SnapshotBuilder extends ConfigHandler {
    public SnapshotBuilder(Snapshot insets) {
        super(insets.insets);
    }

    public final void set(int typeMask, PacketData insets) {
        onPacketReceived(typeMask, insets);
    }

    public final Snapshot build() {
        return new Snapshot(ConnectionState.of(builder.build(), null));
    }
}
