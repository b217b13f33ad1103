/*
 * The builder of ProtoMessage, a MessageBuilder over its default instance.
 */
package unnamed;

public final class ProtoMessageBuilder extends MessageBuilder {
    public ProtoMessageBuilder(ContextKey defaultInstance) {
        super(defaultInstance);
    }
}
