/*
 * The root table of emoji metadata in a FlatBuffers buffer. Field 6 is the vector of glyph
 * tables, one per emoji.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class GlyphSource extends GlyphTable {
    public GlyphSource(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }

    /** The glyph table at the index of the field-6 vector. */
    public GlyphTable item(int index) {
        int element = vectorStart(fieldOffset(6)) + index * 4;
        return new GlyphTable().init(element + buffer.getInt(element), buffer);
    }
}
