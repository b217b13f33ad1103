/*
 * An option bundle that no longer changes, under the name ScopedMap.merge gives its result by;
 * ImmutableOptions is one.
 */
package unnamed;

public interface ImmutableScopedMap extends ScopedMap {
    ImmutableScopedMap EMPTY = ImmutableOptions.EMPTY;

    static ImmutableScopedMap copyOf(ScopedMap source) {
        return ImmutableOptions.copyOf(source);
    }
}
