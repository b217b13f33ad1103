/*
 * Receives the connection state of a scale write. Only some holders take this role; the others
 * refuse it.
 */
package unnamed;

public interface Receiver {
    default void onConnectionStateChanged(ConnectionState connectionState) {
        throw new UnsupportedOperationException("not a connection state receiver");
    }
}
