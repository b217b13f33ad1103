/*
 * Turns a BindingListener event into ValueConsumer.deliver, pairing the value captured at
 * construction with each event's payload. The event source is ignored.
 */
package unnamed;

public final class ConsumerBinding implements BindingListener {
    public final ValueConsumer owner;
    public final Object value;

    public ConsumerBinding(ValueConsumer consumer, Object obj) {
        this.owner = consumer;
        this.value = obj;
    }

    @Override // unnamed.BindingListener
    public final void onEvent(EventSource source, EventPayload payload) {
        this.owner.deliver(this.value, payload);
    }
}
