/*
 * The next step of a write-then-read-back verification (monitoring, reminders): ignore the frame,
 * send the read, move to the next item, complete or fail. The order is the one RingBridge
 * dispatches on.
 */
package unnamed;

public enum ResultAction {
    IGNORE,
    SEND_READ,
    SEND_NEXT_UPDATE,
    COMPLETE,
    FAIL
}
