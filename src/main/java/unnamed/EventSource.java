/*
 * Something that raises events to BindingListeners.
 */
package unnamed;

public interface EventSource {
}
