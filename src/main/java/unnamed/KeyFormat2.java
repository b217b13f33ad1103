/*
 * Protocol-buffer style message with an int key size and an optional KeyParams, built on
 * ContextKey's generated-message machinery. A single DEFAULT_INSTANCE is registered at class load
 * and serves as the prototype for builders, parsing and default values. dynamicMethod answers the
 * runtime's requests for new instances, builders, message info, the default instance and the
 * parser.
 */
package unnamed;

public final class KeyFormat2 extends ContextKey {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile ProtoParser PARSER;
    private static final KeyFormat2 DEFAULT_INSTANCE = new KeyFormat2();
    private int keySize_;
    private KeyParams params_;

    static {
        ContextKey.registerDefaultInstance(KeyFormat2.class, DEFAULT_INSTANCE);
    }

    public static KeyFormat2Builder newBuilder() {
        return (KeyFormat2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat2 parseFrom(ByteData data, ExtensionLookup extensions) throws InvalidProtoException {
        return (KeyFormat2) ContextKey.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    /**
     * Sets keySize_ to the fixed value 32 instead of taking a size argument.
     */
    public static void setDefaultKeySize(KeyFormat2 format) {
        format.keySize_ = 32;
    }

    public static void setParams(KeyFormat2 format, KeyParams params) {
        format.params_ = params;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    /**
     * Never returns null: an unset params_ reads as KeyParams' default instance.
     */
    public final KeyParams getParams() {
        KeyParams params = this.params_;
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    @Override
    public final Object dynamicMethod(ProtoOp op) {
        switch (op) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormat2();
            case NEW_BUILDER:
                return new KeyFormat2Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = {"keySize_", "params_"};
                return new EncodedMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates at most one shared parser;
                // the re-read inside the lock covers another thread that created it in between.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    ProtoParser created;
                    synchronized (KeyFormat2.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultProtoParser();
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports as initialized regardless of content, and storing the memoized flag does
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                // Unknown operations go to Errors.unknownOperation and then fall through to return
                // null.
                Errors.unknownOperation();
                break;
        }
        return null;
    }
}
