/*
 * Reads big-endian values from a byte array between a position and a limit.
 */
package unnamed;

public final class ParsableBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableBuffer() {
        this.data = new byte[0];
    }

    /** Reads data from the start, up to limit. */
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Starts over with limit bytes, reusing the array when it is large enough. */
    public void resetTo(int limit) {
        reset(limit, data.length < limit ? new byte[limit] : data);
    }

    /** Grows the array to at least the capacity, keeping its bytes. */
    public void ensureCapacity(int capacity) {
        if (capacity > data.length) {
            byte[] larger = new byte[capacity];
            System.arraycopy(data, 0, larger, 0, data.length);
            data = larger;
        }
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit " + limit);
        }
        this.limit = limit;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        return (data[position++] & 0xff) << 8 | (data[position++] & 0xff);
    }

    public int readUnsignedInt24() {
        return (data[position++] & 0xff) << 16 | (data[position++] & 0xff) << 8 | (data[position++] & 0xff);
    }
}
