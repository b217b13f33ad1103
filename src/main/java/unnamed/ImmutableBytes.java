/*
 * An immutable copy of a byte array under the name the HMAC key parser makes it by:
 * ByteArrayWrapper.copyFrom.
 */
package unnamed;

public final class ImmutableBytes {
    public static ByteArrayWrapper copyFrom(byte[] bytes) {
        return ByteArrayWrapper.copyFrom(bytes);
    }
}
