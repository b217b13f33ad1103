/*
 * Plain mutable record of a data buffer with its capacity, position, flags, offset and length.
 */
package unnamed;

public final class BufferState {

    public DataBuffer buffer;

    public int capacity;

    public int position;

    public int flags;

    public int offset;

    public int length;

}
