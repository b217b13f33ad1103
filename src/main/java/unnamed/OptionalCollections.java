/*
 * Holds a read-only list of items and a boolean flag. It defines a shared EMPTY instance with no
 * items and the flag set to false. The static block also builds a list holding one OptionEntry and
 * another empty list, each with an initial array of capacity four.
 */
package unnamed;

import java.util.Arrays;

public final class OptionalCollections {
    public static final OptionalCollections EMPTY;
    public final ArrayReadOnlyList items;
    public final boolean isEmpty;

    static {
        Object[] emptyItems = new Object[4];
        EMPTY = new OptionalCollections(false, ArrayReadOnlyList.of(emptyItems, 0));
        Object[] entries = new Object[4];
        OptionEntry entry = new OptionEntry();
        int length = entries.length;
        if (length < 1) {
            entries = Arrays.copyOf(entries, CapacityUtil.expandedCapacity(length, 1));
        }
        int size = 1 + 0;
        entries[0] = entry;
        ArrayReadOnlyList.of(entries, size);
        ArrayReadOnlyList.of(new Object[4], 0);
    }

    public OptionalCollections(boolean isEmpty, ArrayReadOnlyList items) {
        this.isEmpty = isEmpty;
        this.items = items;
    }
}
