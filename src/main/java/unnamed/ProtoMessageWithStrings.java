/*
 * Message type with a bit field and three String fields, registered with LiteMessage the same way.
 * The static block creates the single default instance, and dispatchMethod answers numbered
 * requests with it, a new instance, a builder or the message info.
 */
package unnamed;

public final class ProtoMessageWithStrings extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoMessageWithStrings DEFAULT_INSTANCE;
    private int bitField;
    private String first;
    private String second;
    private String third;

    static {
        ProtoMessageWithStrings protoMessageWithStrings = new ProtoMessageWithStrings();
        DEFAULT_INSTANCE = protoMessageWithStrings;
        LiteMessage.registerDefaultInstance(ProtoMessageWithStrings.class, protoMessageWithStrings);
    }

    @Override // unnamed.LiteMessage
    public final Object dispatchMethod(int i, LiteMessage other) {
        // After the shift, id 1 returns byte 1, 3 the info, 4 a new message, 5 a
        // SharedMessageBuilder built from 6 and the default, and 6 the default itself. Other ids
        // give null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new EncodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i2 == 3) {
            return new ProtoMessageWithStrings();
        }
        if (i2 == 4) {
            return new SharedMessageBuilder(6, DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * All three strings start as empty strings rather than null.
     */
    public ProtoMessageWithStrings() {
        this.second = "";
        this.third = "";
        this.first = "";
    }
}
