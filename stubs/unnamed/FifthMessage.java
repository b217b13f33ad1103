/*
 * Stand-in for the fifth of the six message types of the datatransport log request encoder
 * (com.google.android.datatransport is not served by any registry); HealthAlertStore registers
 * FifthEncoder for it.
 */
package unnamed;

public abstract class FifthMessage {
}
