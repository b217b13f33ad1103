/*
 * Takes values one at a time (accept), such as the window layouts a LayoutListener takes. The
 * same name serves a consumer bound to one value that is handed each event's payload with it
 * (deliver); an implementor without that role throws.
 */
package unnamed;

public interface ValueConsumer extends LayoutListener {
    @Override
    void accept(Object value);

    default void deliver(Object value, EventPayload payload) {
        throw new UnsupportedOperationException();
    }
}
