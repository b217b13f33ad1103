/*
 * Single-method factory that produces a value from a DependencyContainer.
 */
package unnamed;

public interface ValueFactory {
    Object create(DependencyContainer container);
}
