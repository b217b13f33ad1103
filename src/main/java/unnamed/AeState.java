/*
 * The auto-exposure state a capture result reports (CONTROL_AE_STATE).
 */
package unnamed;

public enum AeState {
    UNKNOWN,
    INACTIVE,
    SEARCHING,
    FLASH_REQUIRED,
    CONVERGED,
    LOCKED
}
