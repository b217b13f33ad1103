/*
 * Stand-in for the generated value class of SixthMessage (com.google.android.datatransport is not
 * served by any registry); it is encoded by SixthEncoder like SixthMessage.
 */
package unnamed;

public final class SixthMessageWrapper extends SixthMessage {
}
