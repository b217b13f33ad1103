/*
 * Takes a collected set of items.
 */
package unnamed;

public interface SetConsumer {
}
