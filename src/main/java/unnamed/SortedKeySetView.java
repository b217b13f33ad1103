/*
 * SortedSet view over the keys of a SortedMap that belongs to a MapBackedMultimap. Ordering
 * queries go straight to the map. headSet, subSet and tailSet wrap the map's matching sub-map in a
 * new view for the same owner, so range views keep reflecting the same underlying map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends MapKeySetView implements SortedSet {
    public final MapBackedMultimap owner;

    public SortedKeySetView(MapBackedMultimap multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        this.owner = multimap;
    }

    public SortedMap backingSortedMap() {
        return (SortedMap) backingMap;
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return backingSortedMap().comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        // first and last throw NoSuchElementException on an empty map, as SortedMap.firstKey and
        // lastKey do.
        return backingSortedMap().firstKey();
    }

    @Override // java.util.SortedSet
    public SortedSet headSet(Object obj) {
        SortedMap headMap = backingSortedMap().headMap(obj);
        return new SortedKeySetView(this.owner, headMap);
    }

    @Override // java.util.SortedSet
    public final Object last() {
        return backingSortedMap().lastKey();
    }

    @Override // java.util.SortedSet
    public SortedSet subSet(Object obj, Object obj2) {
        // Bounds follow SortedMap.subMap: the first is inclusive and the second exclusive.
        SortedMap subMap = backingSortedMap().subMap(obj, obj2);
        return new SortedKeySetView(this.owner, subMap);
    }

    @Override // java.util.SortedSet
    public SortedSet tailSet(Object obj) {
        SortedMap tailMap = backingSortedMap().tailMap(obj);
        return new SortedKeySetView(this.owner, tailMap);
    }
}
