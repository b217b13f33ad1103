/*
 * One frame cut from the ring's notification stream: the protocol byte (17 for an answer to a
 * command, 33 for a push), the 16-bit key that names the command, the flag byte, and the payload
 * that follows them in the frame body.
 */
package unnamed;

public final class GattFrame {
    public final int protocol;
    public final int key;
    public final int flag;
    public final byte[] payload;

    public GattFrame(int protocol, int key, int flag, byte[] payload) {
        this.protocol = protocol;
        this.key = key;
        this.flag = flag;
        this.payload = payload;
    }

    // The key the frame is routed by; for example body bytes 06 04 give 0x604 (1540).
    public final int opcode() {
        return this.key;
    }
}
