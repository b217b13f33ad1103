/*
 * How a message type is hashed, compared, sized, merged, written, read and frozen (protobuf's
 * Schema).
 */
package unnamed;

public interface ProtoSchema {
    int hashCodeOf(ContextKey message);

    void writeTo(Object message, FieldWriter writer);

    void mergeFrom(Object message, Object other);

    void makeImmutable(Object message);

    int serializedSize(ContextKey message);

    boolean isInitialized(Object message);

    void parseFrom(Object message, byte[] bytes, int offset, int limit, ParseRegisters registers);

    void readFrom(Object message, FieldReader reader, ExtensionLookup extensionLookup);

    boolean isEqual(ContextKey message, ContextKey other);

    Object newInstance();
}
