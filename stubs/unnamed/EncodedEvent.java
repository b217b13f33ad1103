/*
 * Stand-in for the Play services transport's Event (not served by any registry). An event ready to
 * upload: its encoded bytes and how urgently it is sent.
 */
package unnamed;

public final class EncodedEvent {
    public final byte[] payload;
    public final SendPriority priority;

    public EncodedEvent(byte[] payload, SendPriority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
