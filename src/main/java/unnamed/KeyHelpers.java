/*
 * Key helpers (Tink's Util): randomKeyId is a fresh random key id (a positive int),
 * toBytesFromPrintableAscii turns a printable ASCII string such as a type URL into its bytes.
 */
package unnamed;

import java.security.SecureRandom;

public final class KeyHelpers {
    private static final SecureRandom RANDOM = new SecureRandom();

    private KeyHelpers() {
    }

    public static int randomKeyId() {
        int id = 0;
        while (id == 0) {
            byte[] bytes = new byte[4];
            RANDOM.nextBytes(bytes);
            id = ((bytes[0] & 0x7f) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
        }
        return id;
    }

    public static Bytes toBytesFromPrintableAscii(String printable) {
        byte[] bytes = new byte[printable.length()];
        for (int i = 0; i < printable.length(); i++) {
            char c = printable.charAt(i);
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + c);
            }
            bytes[i] = (byte) c;
        }
        return new Bytes(bytes);
    }
}
