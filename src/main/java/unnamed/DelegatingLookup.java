/*
 * Builds a ScopedMap out of a single delegate(). Every abstract ScopedMap method, the lookups and
 * putTag alike, calls the same method on whatever delegate() returns. Implementers only supply
 * delegate(). It is called again on each access, so a delegate that changes between calls changes
 * the answers.
 */
package unnamed;

import java.util.Set;

public interface DelegatingLookup extends ScopedMap {
    @Override // unnamed.ScopedMap
    default boolean containsKey(OptionKey key) {
        return delegate().containsKey(key);
    }

    ScopedMap delegate();

    @Override // unnamed.ScopedMap
    default OptionTag getTag(OptionKey key) {
        return delegate().getTag(key);
    }

    @Override // unnamed.ScopedMap
    default Object getOrDefault(OptionKey key, Object obj) {
        return delegate().getOrDefault(key, obj);
    }

    @Override // unnamed.ScopedMap
    default Set keys() {
        return delegate().keys();
    }

    @Override // unnamed.ScopedMap
    default Object getValue(OptionKey key) {
        return delegate().getValue(key);
    }

    @Override // unnamed.ScopedMap
    default Set getSet(OptionKey key) {
        return delegate().getSet(key);
    }

    @Override // unnamed.ScopedMap
    default void forEachEntry(EntryCallback callback) {
        delegate().forEachEntry(callback);
    }

    @Override // unnamed.ScopedMap
    default Object putTag(OptionKey key, OptionTag tag) {
        return delegate().putTag(key, tag);
    }
}
