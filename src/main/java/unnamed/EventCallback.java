/*
 * Emits events to whoever listens.
 */
package unnamed;

public interface EventCallback {
    void emit(Event event);
}
