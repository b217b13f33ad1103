/*
 * Stand-in for the generated value class of FourthMessage (com.google.android.datatransport is not
 * served by any registry); it is encoded by FourthEncoder like FourthMessage.
 */
package unnamed;

public final class FourthMessageWrapper extends FourthMessage {
}
