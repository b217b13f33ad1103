/*
 * Told each connection state a scale session reports.
 */
package unnamed;

public interface ConnectionStateListener {
    void onStateChanged(ConnectionState connectionState);
}
