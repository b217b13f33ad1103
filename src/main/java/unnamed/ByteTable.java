/*
 * A node of the trie that finds emojis by their code points: each child is reached by one code
 * point, and the node where an emoji's code points end holds the emoji.
 */
package unnamed;

import android.util.SparseArray;

public final class ByteTable {
    public final SparseArray<ByteTable> children;
    public GlyphEntry entry;

    public ByteTable(int capacity) {
        children = new SparseArray<>(capacity);
    }

    /** Adds the entry under its code points from start to end, inclusive. */
    public void put(GlyphEntry glyph, int start, int end) {
        int codepoint = glyph.codepointAt(start);
        ByteTable child = children.get(codepoint);
        if (child == null) {
            child = new ByteTable(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.put(glyph, start + 1, end);
        } else {
            child.entry = glyph;
        }
    }
}
