/*
 * One emoji of a metadata repository (a kind-13 PluginController): its glyph table, whose field
 * 16 lists the emoji's code points.
 */
package unnamed;

public final class GlyphEntry {
    public final PluginController repository;
    public final int index;

    public GlyphEntry(PluginController repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public GlyphTable metadata() {
        return ((GlyphSource) repository.first).item(index);
    }

    /** The code point at position i of field 16. */
    public int codepointAt(int i) {
        GlyphTable table = metadata();
        return table.buffer.getInt(table.vectorStart(table.fieldOffset(16)) + i * 4);
    }
}
