/*
 * Supplies a value on request: a provider of the object it stands for.
 */
package unnamed;

public interface StatusListener {
    Object get();
}
