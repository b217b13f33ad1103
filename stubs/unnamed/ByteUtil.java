/*
 * Stand-in for the lefu scale SDK's second byte helper (the SDK is not served by any registry):
 * hex text, uppercase with two digits per byte, and little-endian fields.
 */
package unnamed;

public abstract class ByteUtil {
    public static String toHexString(byte[] bytes) {
        return ByteUtils.toHexString(bytes);
    }

    public static String format(byte[] bytes) {
        return formatHex(ByteUtils.toHexString(bytes));
    }

    /** The hex text with a space between bytes, for logs. */
    public static String formatHex(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }

    public static String toHex(int value) {
        return ByteUtils.toHex(value);
    }

    public static String toHexPair(int value) {
        return ByteUtils.byteToHex(value);
    }

    public static int parseHex(String hex) {
        return ByteUtils.parseHex(hex);
    }

    public static int parseInt(String hex) {
        return ByteUtils.parseHex(hex);
    }

    public static Long parseLong(String hex) {
        return ByteUtils.hexToLong(hex);
    }

    /** A little-endian field in reading order: "78563412" gives "12345678". */
    public static String decodeHex(String hex) {
        return ByteUtils.reverseBytes(hex);
    }

    public static String pack(String hex) {
        return ByteUtils.reverseBytes(hex);
    }

    public static String leftPad(int length, String hex) {
        return ByteUtils.padStart(length, hex);
    }

    public static byte[] hexToBytes(String hex) {
        return ByteUtils.hexToBytes(hex);
    }
}
