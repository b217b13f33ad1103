/*
 * A view's window insets at one moment, as the insets builders take and give them.
 */
package unnamed;

public final class Snapshot {
    public final ConnectionState insets;

    public Snapshot(ConnectionState insets) {
        this.insets = insets;
    }
}
