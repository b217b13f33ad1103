/*
 * Stand-in for the generated value class of SecondMessage (com.google.android.datatransport is not
 * served by any registry); it is encoded by SecondEncoder like SecondMessage.
 */
package unnamed;

public final class SecondMessageWrapper extends SecondMessage {
}
