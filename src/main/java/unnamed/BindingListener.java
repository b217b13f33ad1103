/*
 * Told of each event a source raises, with its payload.
 */
package unnamed;

public interface BindingListener {
    void onEvent(EventSource source, EventPayload payload);
}
