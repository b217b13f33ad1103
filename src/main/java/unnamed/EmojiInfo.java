/*
 * One emoji of the emoji metadata and whether the system font can draw it: glyphState is 0 until
 * checked, then 1 for no glyph and 2 for a glyph. metadataItem is its metadata table entry.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiInfo {
    public int glyphState;
    public final Item item;

    public EmojiInfo(Item item) {
        this.item = item;
    }

    public Item metadataItem() {
        return item;
    }

    /**
     * A table in the metadata buffer starting at position. offset gives a field's offset from the
     * table start, read from the table's vtable, or 0 when the table lacks the field.
     */
    public static final class Item {
        public final ByteBuffer buffer;
        public final int position;

        public Item(ByteBuffer buffer, int position) {
            this.buffer = buffer;
            this.position = position;
        }

        public int offset(int vtableOffset) {
            int vtable = position - buffer.getInt(position);
            return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
        }
    }
}
