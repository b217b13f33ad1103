/*
 * The auto-white-balance state a capture result reports (CONTROL_AWB_STATE).
 */
package unnamed;

public enum AwbState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED
}
