/*
 * Supplies an instance on each call to get.
 */
package unnamed;

public interface kx1 {
    Object get();
}
