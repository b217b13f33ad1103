/*
 * Two roles in one class. Built by copyOf (or EMPTY), it is an immutable list of elements that
 * compares equal to any list with equal elements in the same order. Built by one of the public
 * constructors, it is a byte buffer read from position up to limit: data holds the bytes, and the
 * read methods advance position. The list methods see no elements in the buffer role, and a buffer
 * equals only itself.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public final class FixedList extends AbstractList implements RandomAccess {
    public static final FixedList EMPTY = new FixedList(new Object[0]);

    public static final FixedListMarker MARKER = new FixedListMarker();

    /** The list role's elements; null in the buffer role. */
    private final Object[] elements;

    public byte[] data;
    public int position;
    public int limit;

    /** An empty buffer. */
    public FixedList() {
        this(AndroidUtils.EMPTY_BYTES);
    }

    /** A zero-filled buffer of the given size, all of it readable. */
    public FixedList(int limit) {
        this(new byte[limit]);
    }

    /** A buffer over the whole array, which is not copied. */
    public FixedList(byte[] data) {
        this.elements = null;
        this.data = data;
        this.limit = data.length;
    }

    private FixedList(Object[] elements) {
        this.elements = elements;
        this.data = AndroidUtils.EMPTY_BYTES;
    }

    /** An immutable list holding the elements in iteration order; nulls are rejected. */
    public static FixedList copyOf(Iterable iterable) {
        if (iterable instanceof FixedList && ((FixedList) iterable).elements != null) {
            return (FixedList) iterable;
        }
        ArrayList copy = new ArrayList();
        for (Object element : iterable) {
            if (element == null) {
                throw new NullPointerException("at index " + copy.size());
            }
            copy.add(element);
        }
        return copy.isEmpty() ? EMPTY : new FixedList(copy.toArray());
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, size());
        return elements[index];
    }

    @Override
    public int size() {
        return elements == null ? 0 : elements.length;
    }

    @Override
    public boolean equals(Object other) {
        return elements == null ? this == other : super.equals(other);
    }

    @Override
    public int hashCode() {
        return elements == null ? System.identityHashCode(this) : super.hashCode();
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void skip(int count) {
        skipBytes(count);
    }

    /** Copies length bytes from position into target at offset and moves past them. */
    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    /** Two bytes, big-endian, as a value from 0 to 65535. */
    public int readUnsignedShort() {
        int value = (data[position] & 0xff) << 8 | (data[position + 1] & 0xff);
        position += 2;
        return value;
    }

    /**
     * A number stored like a UTF-8 sequence: the leading one bits of the first byte give the byte
     * count, and each following byte (10xxxxxx) adds six bits. A single byte 0xxxxxxx is itself.
     */
    public long readEncodedLong() {
        int first = data[position] & 0xff;
        int length;
        long value;
        if ((first & 0x80) == 0) {
            length = 1;
            value = first;
        } else {
            int ones = 0;
            while (ones < 8 && (first & (0x80 >> ones)) != 0) {
                ones++;
            }
            // 10xxxxxx can only continue a sequence, and more than seven leading ones is no length.
            if (ones < 2 || ones > 7) {
                throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
            }
            length = ones;
            value = first & ((1 << (7 - ones)) - 1);
        }
        for (int i = 1; i < length; i++) {
            int next = data[position + i] & 0xff;
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3f);
        }
        position += length;
        return value;
    }
}
