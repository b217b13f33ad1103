/*
 * MessageBuilder exposing its wrapped message through getDelegate. clone returns the result of
 * copy instead of Object.clone.
 */
package unnamed;

public final class DelegatingBuilder extends MessageBuilder implements MessageSource {
    public DelegatingBuilder(ProtoMessage message) {
        super(message);
    }

    @Override
    public final ProtoMessage getDelegate() {
        return (ProtoMessage) this.instance;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }
}
