/*
 * Message type with a bit field and a ByteArrayWrapper payload, connected to LiteMessage only
 * through dispatchMethod. The static block creates the single default instance and registers it
 * under this class, and dispatchMethod hands it out.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private ByteArrayWrapper payload;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override // unnamed.LiteMessage
    public final Object dispatchMethod(int methodId, LiteMessage other) {
        // The id is shifted to 0-based. Id 1 gives byte 1, 3 the message info, 4 a new empty
        // message, 5 a ProtoMessageBuilder and 6 the default instance. Id 2 and any other id give
        // null.
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        } else if (index == 2) {
            return new EncodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        } else {
            if (index == 3) {
                return new ProtoMessage();
            }
            if (index == 4) {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
