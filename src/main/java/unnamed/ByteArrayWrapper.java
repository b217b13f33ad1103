/*
 * An immutable copy of a byte array.
 */
package unnamed;

public final class ByteArrayWrapper {
    public final byte[] data;

    private ByteArrayWrapper(byte[] data) {
        this.data = data;
    }

    public static ByteArrayWrapper copyFrom(byte[] bytes) {
        return new ByteArrayWrapper(bytes.clone());
    }
}
