/*
 * What connectRing does with a request: open a new client, reuse the one in flight, or refuse
 * while another ring holds the link.
 */
package unnamed;

public enum ConnectDecision {
    OPEN,
    REUSE_IN_FLIGHT,
    REJECT_BUSY
}
