/*
 * The parameters message of a KeyFormat2; none of its fields is read, so it holds none.
 */
package unnamed;

/**
 * An empty message type with one shared default instance, registered with ContextKey when the
 * class loads; dynamicMethod answers the message runtime's requests by operation.
 */
public final class KeyParams extends ContextKey {
    private static final KeyParams DEFAULT_INSTANCE = new KeyParams();

    static {
        ContextKey.registerDefaultInstance(KeyParams.class, DEFAULT_INSTANCE);
    }

    public static KeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(ProtoOp op) {
        switch (op) {
            // It has no required fields, so it always reports itself as initialized (1).
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new KeyParams();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultProtoParser();
            // Any other operation gets null.
            default:
                return null;
        }
    }
}
