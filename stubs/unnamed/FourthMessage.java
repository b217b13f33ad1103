/*
 * Stand-in for the fourth of the six message types of the datatransport log request encoder
 * (com.google.android.datatransport is not served by any registry); HealthAlertStore registers
 * FourthEncoder for it.
 */
package unnamed;

public abstract class FourthMessage {
}
