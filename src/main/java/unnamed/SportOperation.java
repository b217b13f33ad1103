/*
 * The reply a sport control sequence waits for next: the state read before the write, the write's
 * acknowledgement, then the read that verifies it.
 */
package unnamed;

public enum SportOperation {
    PREFLIGHT_READ,
    UPDATE_ACK,
    VERIFY_READ
}
