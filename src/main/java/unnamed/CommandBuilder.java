/*
 * Frames a hex payload as one scale command packet, the layout the authentication packets arrive
 * in: command byte, packet count 01, packet index 00, payload length, payload, and an XOR checksum
 * of the bytes before it. A null payload gives an empty one.
 */
package unnamed;

public final class CommandBuilder {
    public static String build(String payload, String command) {
        String body = payload == null ? "" : payload;
        String frame = command + "0100" + String.format("%02X", (body.length() / 2) & 255) + body;
        int checksum = 0;
        for (int i = 0; i + 2 <= frame.length(); i += 2) {
            checksum ^= Integer.parseInt(frame.substring(i, i + 2), 16);
        }
        return frame + String.format("%02X", checksum);
    }
}
