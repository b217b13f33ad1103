/*
 * Stand-in for the first of the six message types of the datatransport log request encoder
 * (com.google.android.datatransport is not served by any registry); HealthAlertStore registers
 * FirstEncoder for it.
 */
package unnamed;

public abstract class FirstMessage {
}
