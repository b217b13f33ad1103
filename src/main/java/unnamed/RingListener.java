/*
 * The ring action that waits for the nearby-device permission: a scan, a connect to a stored
 * address, or only a check.
 */
package unnamed;

public enum RingListener {
    SCAN,
    CONNECT,
    CHECK_ONLY
}
