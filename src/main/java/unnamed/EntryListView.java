package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends ImmutableListBase implements ImmutableListView {
    public final ArrayBackedMap backing;

    public EntryListView(ArrayBackedMap map) {
        this.backing = map;
    }

    // The list form of an entry set: its array of alternating keys and values.
    public EntryListView(ImmutableEntrySet entrySet) {
        this(new ArrayBackedMap(entrySet.entries, entrySet.cachedSize));
    }

    @Override // unnamed.ImmutableListBase
    public final Object get(int i) {
        ArrayBackedMap map = this.backing;
        IndexChecks.checkElementIndex(i, map.entryCount);
        // Keys and values are stored alternately
        Object[] keysAndValues = map.keysAndValues;
        int i2 = i * 2;
        Object obj = keysAndValues[i2];
        Objects.requireNonNull(obj);
        Object obj2 = keysAndValues[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override // unnamed.ImmutableListBase
    public final boolean isPartialView() {
        return true;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.backing.entryCount;
    }
}
