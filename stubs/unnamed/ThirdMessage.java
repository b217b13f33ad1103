/*
 * Stand-in for the third of the six message types of the datatransport log request encoder
 * (com.google.android.datatransport is not served by any registry); HealthAlertStore registers
 * ThirdEncoder for it.
 */
package unnamed;

public abstract class ThirdMessage {
}
