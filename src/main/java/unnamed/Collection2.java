/*
 * An immutable run of bytes over an array: byteAt reads one with a bounds check, internalByteAt
 * without, and get gives one boxed, for iteration. Subclasses such as ByteArraySlice view a part
 * of the array from getOffset.
 */
package unnamed;

public class Collection2 {
    protected final byte[] bytes;

    public Collection2(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte internalByteAt(int index) {
        return bytes[index];
    }

    public int size() {
        return bytes.length;
    }

    public int getOffset() {
        return 0;
    }

    // Copies the first count bytes into target from its start.
    public void copyTo(int count, byte[] target) {
        System.arraycopy(bytes, getOffset(), target, 0, count);
    }

    public Object get(int index) {
        return byteAt(index);
    }
}
