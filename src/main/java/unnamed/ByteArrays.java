/*
 * Small byte array helpers used when frames are cut from the ring's notification stream.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    // The bytes from start up to, not including, end.
    public static byte[] copyRange(byte[] bytes, int start, int end) {
        return Arrays.copyOfRange(bytes, start, end);
    }

    // The byte at index, or null when the array is shorter.
    public static Byte byteOrNull(int index, byte[] bytes) {
        return index >= 0 && index < bytes.length ? Byte.valueOf(bytes[index]) : null;
    }

    // Every byte passed through the formatter, joined without separators.
    public static String hexString(byte[] bytes, CompletionCallback formatter) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            builder.append((CharSequence) formatter.invoke(Byte.valueOf(value)));
        }
        return builder.toString();
    }
}
