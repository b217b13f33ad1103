/*
 * Stand-in for the second of the six message types of the datatransport log request encoder
 * (com.google.android.datatransport is not served by any registry); HealthAlertStore registers
 * SecondEncoder for it.
 */
package unnamed;

public abstract class SecondMessage {
}
