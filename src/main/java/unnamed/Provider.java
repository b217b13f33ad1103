/*
 * Supplies an instance on each call to get (javax.inject's Provider).
 */
package unnamed;

public interface Provider {
    Object get();
}
