/*
 * Builds an object's toString, the owner's simple class name followed by name=value pairs in
 * braces, and carries the fields that the other users of this name read: the handler and listener
 * of an event source, a listener map, and a pair of values.
 */
package unnamed;

public final class EventDispatcher {
    public final Object owner;
    public Object handler;
    public Object listener;
    public Object listeners;
    public Object first;
    public Object second;
    private final StringBuilder fields = new StringBuilder();

    public EventDispatcher(Object owner) {
        this.owner = owner;
    }

    public final EventDispatcher add(String name, Object value) {
        if (this.fields.length() > 0) {
            this.fields.append(", ");
        }
        this.fields.append(name).append('=').append(value);
        return this;
    }

    @Override
    public final String toString() {
        return this.owner.getClass().getSimpleName() + "{" + this.fields + "}";
    }
}
