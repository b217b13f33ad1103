/*
 * Combines ResultMapper and AutoCloseable into one type, declaring no members of its own.
 */
package unnamed;

public interface ManagedResource extends ResultMapper, AutoCloseable {
}
