/*
 * Takes the items a decoder produces, one at a time.
 */
package unnamed;

public interface ItemConsumer {
    void accept(Object item);
}
