/*
 * The builder of LiteMessage, a MessageBuilder over its default instance.
 */
package unnamed;

public final class MessageWrapper extends MessageBuilder {
    public MessageWrapper(int kind, ContextKey defaultInstance) {
        super(kind, defaultInstance);
    }
}
