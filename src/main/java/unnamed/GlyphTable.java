/*
 * A table in a FlatBuffers buffer: offset is where the table starts, and fieldOffset gives where
 * a field lies relative to it, or 0 when the table has no such field.
 */
package unnamed;

import java.nio.ByteBuffer;

public class GlyphTable {
    public ByteBuffer buffer;
    public int offset;
    private int vtableStart;
    private int vtableSize;

    /** Points this table at the one starting at position in buffer. */
    public GlyphTable init(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        this.offset = position;
        this.vtableStart = position - buffer.getInt(position);
        this.vtableSize = buffer.getShort(vtableStart);
        return this;
    }

    /** The field's offset from the table start; fields are numbered 4, 6, 8 and so on. */
    public int fieldOffset(int field) {
        return field < vtableSize ? buffer.getShort(vtableStart + field) : 0;
    }

    /** The start of the vector the field at the given offset refers to. */
    public int vectorStart(int fieldOffset) {
        int position = fieldOffset + offset;
        return position + buffer.getInt(position) + 4;
    }
}
