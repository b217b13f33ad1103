/*
 * The message info factories that need no reflection. generatedFactory (kind 0) covers the
 * generated message classes; kind 1 is the fallback used when the descriptor factory can't be
 * loaded, and supports nothing.
 */
package unnamed;

public final class LazyFactory implements MessageInfoFactory {
    public static final LazyFactory generatedFactory = new LazyFactory(0);

    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageType) {
        return kind == 0 && GeneratedMessage.class.isAssignableFrom(messageType);
    }

    @Override
    public Object messageInfoFor(Class messageType) {
        if (!isSupported(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        throw new UnsupportedOperationException("No schema is generated for " + messageType.getName());
    }
}
