/*
 * Stand-in for the sixth of the six message types of the datatransport log request encoder
 * (com.google.android.datatransport is not served by any registry); HealthAlertStore registers
 * SixthEncoder for it.
 */
package unnamed;

public abstract class SixthMessage {
}
