/*
 * The session open policies under the name SwitchMaps gives them: the ConnectDecision constants.
 */
package unnamed;

public abstract class SessionOpenPolicy {
    public static final ConnectDecision REUSE_IN_FLIGHT = ConnectDecision.REUSE_IN_FLIGHT;
    public static final ConnectDecision REJECT_BUSY = ConnectDecision.REJECT_BUSY;
    public static final ConnectDecision OPEN = ConnectDecision.OPEN;

    public static ConnectDecision[] values() {
        return ConnectDecision.values();
    }
}
