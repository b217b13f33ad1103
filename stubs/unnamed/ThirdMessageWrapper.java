/*
 * Stand-in for the generated value class of ThirdMessage (com.google.android.datatransport is not
 * served by any registry); it is encoded by ThirdEncoder like ThirdMessage.
 */
package unnamed;

public final class ThirdMessageWrapper extends ThirdMessage {
}
