/*
 * The data an event carries to its BindingListeners.
 */
package unnamed;

public interface EventPayload {
}
