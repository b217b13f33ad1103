/*
 * Turns bytes into upper-case hex text, two digits a byte, and hex text back into bytes.
 */
package unnamed;

public final class HexCodec {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encode(byte[] data) {
        char[] text = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            text[i * 2] = DIGITS[(data[i] >> 4) & 15];
            text[i * 2 + 1] = DIGITS[data[i] & 15];
        }
        return new String(text);
    }

    // Each pair of digits becomes one byte; a trailing odd digit is ignored.
    public static byte[] toBytes(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }
}
