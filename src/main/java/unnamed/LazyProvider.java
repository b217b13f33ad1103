/*
 * Supplies a value that is made on first request and then kept.
 */
package unnamed;

public interface LazyProvider {
    Object get();
}
