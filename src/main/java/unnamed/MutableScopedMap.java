/*
 * An option bundle that is still being filled, under the name ScopedMap.merge builds it by;
 * Options is one.
 */
package unnamed;

public interface MutableScopedMap extends ScopedMap {
    void insert(OptionKey key, OptionTag tag, Object value);

    static MutableScopedMap create() {
        return Options.create();
    }

    static MutableScopedMap copyOf(ScopedMap source) {
        return Options.from(source);
    }
}
