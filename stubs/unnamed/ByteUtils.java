/*
 * Stand-in for the lefu scale SDK's byte and hex helpers (the SDK is not served by any registry).
 * Hex text is uppercase, two digits per byte. Several callers name the same helper differently;
 * each name is kept and the synonyms share one implementation.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class ByteUtils {
    public static final char[] BASE_CHARS = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(BASE_CHARS[(b >> 4) & 0xF]).append(BASE_CHARS[b & 0xF]);
        }
        return sb.toString();
    }

    public static String bytesToHex(byte[] bytes) {
        return toHexString(bytes);
    }

    /** The value in hex, left-padded to an even number of digits: 30 gives "1E", 1000 "03E8". */
    public static String toHex(int value) {
        return evenDigits(Integer.toHexString(value).toUpperCase());
    }

    public static String intToHex(int value) {
        return toHex(value);
    }

    public static String toHexString(int value) {
        return Integer.toHexString(value).toUpperCase();
    }

    /** The low byte as two digits. */
    public static String byteToHex(int value) {
        return toHex(value & 0xFF);
    }

    public static String longToHex(long value) {
        return evenDigits(Long.toHexString(value).toUpperCase());
    }

    static String evenDigits(String hex) {
        return hex.length() % 2 == 0 ? hex : "0" + hex;
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String clean = hex.replace(" ", "");
        byte[] bytes = new byte[clean.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(clean.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** Hex digits read as one unsigned number; empty text gives 0. */
    public static int parseHex(String hex) {
        return hex == null || hex.isEmpty() ? 0 : (int) Long.parseLong(hex, 16);
    }

    public static int hexToInt(String hex) {
        return parseHex(hex);
    }

    public static int parseHexInt(String hex) {
        return parseHex(hex);
    }

    public static long hexToLong(String hex) {
        return hex == null || hex.isEmpty() ? 0L : Long.parseLong(hex, 16);
    }

    public static String stringToHex(String text) {
        return text == null ? "" : toHexString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Hex back to UTF-8 text; trailing zero bytes (padding) are dropped. */
    public static String hexToString(String hex) {
        byte[] bytes = hexToBytes(hex);
        int end = bytes.length;
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    public static String hexToText(String hex) {
        return hexToString(hex);
    }

    public static String hexToAscii(String hex) {
        return hexToString(hex);
    }

    /** The byte order reversed: "1234" gives "3412". */
    public static String reverseBytes(String hex) {
        StringBuilder sb = new StringBuilder(hex.length());
        for (int end = hex.length(); end >= 2; end -= 2) {
            sb.append(hex, end - 2, end);
        }
        return sb.toString();
    }

    public static String reverseHex(String hex) {
        return reverseBytes(hex);
    }

    public static String reverseHexBytes(String hex) {
        return reverseBytes(hex);
    }

    /** Zeros added in front up to length digits; longer text is kept as is. */
    public static String padStart(int length, String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(hex).toString();
    }

    public static String padToLength(int length, String hex) {
        return padStart(length, hex);
    }

    public static String padHex(int length, String hex) {
        return padStart(length, hex);
    }

    /** Zeros added after the text up to length digits; longer text is kept as is. */
    public static String padEnd(int length, String hex) {
        StringBuilder sb = new StringBuilder(hex);
        while (sb.length() < length) {
            sb.append('0');
        }
        return sb.toString();
    }

    public static String padEndToLength(int length, String hex) {
        return padEnd(length, hex);
    }

    /** padEnd, then cut to exactly length digits. */
    public static String fixLength(int length, String hex) {
        return padEnd(length, hex).substring(0, length);
    }

    /** Eight binary digits as two hex digits: "00000101" gives "05". */
    public static String binaryToHex(String bits) {
        return byteToHex(Integer.parseInt(bits, 2));
    }

    /** The bytes from start to end; null when the range is outside the array. */
    public static byte[] slice(byte[] data, int start, int end) {
        if (data == null || start < 0 || end > data.length || start > end) {
            return null;
        }
        return Arrays.copyOfRange(data, start, end);
    }

    public static byte[] subBytes(byte[] data, int start, int end) {
        return slice(data, start, end);
    }

    /** Four bytes, least significant first. */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] resize(int length, byte[] data) {
        return Arrays.copyOf(data, length);
    }

    /** The bytes followed by one byte holding the XOR of all of them. */
    public static byte[] appendChecksum(byte[] data) {
        byte sum = 0;
        for (byte b : data) {
            sum ^= b;
        }
        byte[] out = Arrays.copyOf(data, data.length + 1);
        out[data.length] = sum;
        return out;
    }

    /** The hex payload as byte[] packets of at most packetSize bytes each (20 when not positive). */
    public static ArrayList splitPackets(int packetSize, String hex) {
        byte[] data = hexToBytes(hex);
        int size = packetSize > 0 ? packetSize : 20;
        ArrayList packets = new ArrayList();
        for (int start = 0; start < data.length; start += size) {
            packets.add(Arrays.copyOfRange(data, start, Math.min(data.length, start + size)));
        }
        return packets;
    }

    /** The text of a history header: the hex decoded with the zero and 0xFF padding dropped. */
    public static String parseHeader(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            String pair = hex.substring(i, i + 2);
            if (!pair.equals("00") && !pair.equalsIgnoreCase("FF")) {
                sb.append(pair);
            }
        }
        return hexToString(sb.toString());
    }
}
