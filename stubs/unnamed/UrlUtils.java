/*
 * Stand-in for the lefu scale SDK's V2 text and user encoding (the SDK is not served by any
 * registry): text as UTF-8 hex, hex as 20-byte packets, and a user as the one-byte slot the scale
 * keeps them in.
 */
package unnamed;

import java.util.ArrayList;

public abstract class UrlUtils {
    public static String encodeText(String text) {
        return ByteUtils.stringToHex(text);
    }

    public static ArrayList toPackets(String hex) {
        return ByteUtils.splitPackets(20, hex);
    }

    public static String encodeUser(UserModel user, DeviceInfo device) {
        return ByteUtils.byteToHex(user.pIndex);
    }
}
