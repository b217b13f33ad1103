/*
 * Builder of a LiteMessageBase message (protobuf's GeneratedMessageLite.Builder): it keeps the
 * default instance and works on a new mutable instance that the message makes (operation 4).
 */
package unnamed;

public final class LiteMessageBuilder implements LiteMessageOrBuilder {
    public final LiteMessageBase defaultInstance;
    public LiteMessageBase instance;

    public LiteMessageBuilder(LiteMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (LiteMessageBase) defaultInstance.dynamicMethod(4, null);
    }
}
