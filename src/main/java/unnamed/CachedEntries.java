/*
 * The cached list form of a read-only set.
 */
package unnamed;

public interface CachedEntries extends ImmutableListView {
}
