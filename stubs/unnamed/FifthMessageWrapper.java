/*
 * Stand-in for the generated value class of FifthMessage (com.google.android.datatransport is not
 * served by any registry); it is encoded by FifthEncoder like FifthMessage.
 */
package unnamed;

public final class FifthMessageWrapper extends FifthMessage {
}
