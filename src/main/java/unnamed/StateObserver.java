/*
 * Watches a connection's state: whether it is enabled, and its release.
 */
package unnamed;

public interface StateObserver {
    boolean isEnabled();

    void release(ConnectionState connectionState);
}
