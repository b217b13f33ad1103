/*
 * Copies a range of a byte array into a new array.
 */
package unnamed;

public interface ByteSource {
    byte[] copyRange(byte[] bytes, int offset, int length);
}
