/*
 * What a history sync does next after a packet or a host acknowledgement.
 */
package unnamed;

public enum HistoryAction {
    IGNORE,
    SEND_READ,
    AWAIT_PERSISTENCE,
    AWAIT_CHUNK_PERSISTENCE,
    SEND_DELETE,
    COMPLETE
}
