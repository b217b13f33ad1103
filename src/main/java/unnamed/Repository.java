/*
 * The store a ScopeHolder keeps next to its weight source.
 */
package unnamed;

public interface Repository {
}
