/*
 * Interface over option keys, each with a value and an OptionTag, plus a static merge that lays
 * one map over another. merge starts from a mutable copy of the second map and inserts every key
 * of the first with its tag and value, so the first map wins. For MERGED_PAIR_KEY, the ResultPair
 * is instead combined part by part. The result is returned as an immutable copy.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public interface ScopedMap {
    boolean containsKey(OptionKey key);

    void forEachEntry(EntryCallback callback);

    Object getOrDefault(OptionKey key, Object obj);

    OptionTag getTag(OptionKey key);

    Set getSet(OptionKey key);

    Object getValue(OptionKey key);

    Set keys();

    static ImmutableScopedMap merge(ScopedMap scopedMap, ScopedMap scopedMap2) {
        // Both maps null gives the shared EMPTY map, and a single null is treated as an empty map.
        if (scopedMap == null && scopedMap2 == null) {
            return ImmutableScopedMap.EMPTY;
        }
        MutableScopedMap merged = scopedMap2 != null ? MutableScopedMap.copyOf(scopedMap2) : MutableScopedMap.create();
        if (scopedMap != null) {
            for (OptionKey key : (Set<OptionKey>) scopedMap.keys()) {
                mergeOption(merged, scopedMap2, scopedMap, key);
            }
        }
        return ImmutableScopedMap.copyOf(merged);
    }

    static void mergeOption(MutableScopedMap merged, ScopedMap base, ScopedMap overrides, OptionKey key) {
        if (Objects.equals(key, ConfigOptions.MERGED_PAIR_KEY)) {
            // Parts missing from the override are taken from the base
            ResultPair resultPair = (ResultPair) overrides.getOrDefault(key, null);
            // base is the second map passed to merge and may be null, in which case only the
            // override pair is used.
            ResultPair resultPair2 = base != null ? (ResultPair) base.getOrDefault(key, null) : null;
            OptionTag tag = overrides.getTag(key);
            if (resultPair == null) {
                resultPair = resultPair2;
            } else if (resultPair2 != null) {
                // An override pair of (x, null) over a base pair of (y, z) gives (x, z). A null
                // override takes the base pair whole, and the override's tag is kept in every
                // case.
                resultPair = new ResultPair(resultPair.first != null ? resultPair.first : resultPair2.first, resultPair.second != null ? resultPair.second : resultPair2.second);
            }
            merged.insert(key, tag, resultPair);
            return;
        }
        merged.insert(key, overrides.getTag(key), overrides.getValue(key));
    }

    Object putTag(OptionKey key, OptionTag tag);
}
