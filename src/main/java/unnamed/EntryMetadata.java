/*
 * Descriptive metadata of a media item (title, artist and the like); EMPTY has none.
 */
package unnamed;

public final class EntryMetadata {
    public static final EntryMetadata EMPTY = new EntryMetadata();
}
