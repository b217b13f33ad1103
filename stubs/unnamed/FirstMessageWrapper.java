/*
 * Stand-in for the generated value class of FirstMessage (com.google.android.datatransport is not
 * served by any registry); it is encoded by FirstEncoder like FirstMessage.
 */
package unnamed;

public final class FirstMessageWrapper extends FirstMessage {
}
