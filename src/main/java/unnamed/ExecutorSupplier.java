/*
 * Supplies an executor holder each time it is asked.
 */
package unnamed;

public interface ExecutorSupplier {
    Object get();
}
