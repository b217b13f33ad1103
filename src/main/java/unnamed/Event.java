/*
 * One event with its name and data, as an event callback emits it.
 */
package unnamed;

public final class Event {
    public final String name;
    public final Object data;

    public Event(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
