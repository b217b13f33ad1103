/*
 * Stand-in for the lefu scale SDK's V2 text and user encoding (the SDK is not served by any
 * registry): text as UTF-8 hex, hex as 20-byte packets (a shorter one ending the text), and a
 * user as the one-byte slot the scale keeps them in.
 */
package unnamed;

import java.util.ArrayList;

public abstract class UrlUtils {
    public static String encodeText(String text) {
        return ByteUtils.stringToHex(text);
    }

    /** A packet shorter than 20 bytes ends a text, so a text of 20n bytes (or none) ends with an empty one. */
    public static ArrayList toPackets(String hex) {
        ArrayList packets = ByteUtils.splitPackets(20, hex);
        if (hex.length() % 40 == 0) {
            packets.add(new byte[0]);
        }
        return packets;
    }

    public static String encodeUser(UserModel user, DeviceInfo device) {
        return ByteUtils.byteToHex(user.pIndex);
    }
}
