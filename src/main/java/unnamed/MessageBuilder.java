/*
 * Builder of a generated lite message (protobuf's GeneratedMessageLite.Builder): it keeps the
 * message type's default instance and works on a new mutable instance that the type makes.
 * buildPartial gives that instance; copy and duplicate make a new builder of the same type that
 * starts from it. kind tells the message types' builders apart and changes nothing here.
 */
package unnamed;

public class MessageBuilder {
    public final int kind;
    public final ContextKey defaultInstance;
    public ContextKey instance;

    public MessageBuilder(ContextKey defaultInstance) {
        this(0, defaultInstance);
    }

    public MessageBuilder(int kind, ContextKey defaultInstance) {
        this.kind = kind;
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.createInstance();
    }

    public ContextKey buildPartial() {
        return this.instance;
    }

    public MessageBuilder copy() {
        MessageBuilder builder = this.defaultInstance.newBuilderForType();
        builder.instance = buildPartial();
        return builder;
    }

    public MessageBuilder duplicate() {
        return copy();
    }
}
