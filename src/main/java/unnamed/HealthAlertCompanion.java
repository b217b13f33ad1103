/*
 * Companion object of HealthAlertType; it holds no state.
 */
package unnamed;

public final class HealthAlertCompanion {
}
