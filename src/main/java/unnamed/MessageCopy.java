/*
 * Builder over a ContextKey message that reports the inherited defaultInstance as its default and
 * implements clone by returning duplicate().
 */
package unnamed;

public final class MessageCopy extends MessageBuilder implements MessageSource {

    public MessageCopy(ContextKey message) {
        super(message);
    }

    @Override
    public final ContextKey getDefault() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
