/*
 * What a ValueFactory builds its value from: the container of the dependencies it may ask for.
 */
package unnamed;

public interface DependencyContainer {
}
