/*
 * Handles only the unknown-field part of a message. Hashing, equality, size and merging all read
 * the ContextKey's unknownFields store, while the write, immutability, initialization and parse
 * paths check their argument and then throw instead of finishing. newInstance builds a fresh
 * message from the held default descriptor. The computed size is cached on the store itself, so
 * the loop runs only while the store's cachedSize is -1.
 */
package unnamed;

public final class GeneratedMessageSchema implements ProtoSchema {
    public final MessageDescriptor defaultInstance;
    public final ExtensionsSchema extensionSchema;
    public final UnknownFieldsSchema unknownFieldSchema;

    public GeneratedMessageSchema(UnknownFieldsSchema unknownFieldSchema, ExtensionsSchema extensionSchema, MessageDescriptor messageDescriptor) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Calling getClass makes a null extension schema fail here, at construction, with a
        // NullPointerException.
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = messageDescriptor;
    }

    @Override
    public final int hashCodeOf(ContextKey contextKey) {
        this.unknownFieldSchema.getClass();
        return contextKey.unknownFields.hashCode();
    }

    @Override
    public final void writeTo(Object obj, FieldWriter writer) {
        this.extensionSchema.getClass();
        Encoders.checkMessage(obj);
        throw null;
    }

    @Override
    public final void mergeFrom(Object obj, Object other) {
        SchemaHelpers.mergeUnknownFields(this.unknownFieldSchema, obj, other);
    }

    @Override
    public final void makeImmutable(Object obj) {
        this.unknownFieldSchema.getClass();
        ((ContextKey) obj).unknownFields.mutable = false;
        this.extensionSchema.getClass();
        Encoders.checkMessage(obj);
        throw null;
    }

    @Override
    public final int serializedSize(ContextKey contextKey) {
        this.unknownFieldSchema.getClass();
        UnknownFieldsStore unknownFields = contextKey.unknownFields;
        // -1 means the size has not been computed yet. Any other value is returned as is,
        // including 0 for an empty store.
        int cached = unknownFields.cachedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            int tag = unknownFields.tags[index];
            // Shifting right by 3 drops the low three bits of the tag. For example, tag 1234 gives
            // field number 154.
            int fieldNumber = tag >>> 3;
            Bytes value = (Bytes) unknownFields.values[index];
            // Each entry is sized as field 1 counted twice, a field-2 tag plus the varint of the
            // field number, and field 3 holding the bytes value.
            int groupTags = OutputSizes.tagSize(1) * 2;
            int headerSize = OutputSizes.tagSize(2) + groupTags + OutputSizes.varintSize(fieldNumber);
            int payloadSize = OutputSizes.bytesSize(3, value);
            size += headerSize + payloadSize;
        }
        // Storing the total makes later calls return at the early exit until the cache is reset to
        // -1.
        unknownFields.cachedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized(Object obj) {
        this.extensionSchema.getClass();
        Encoders.checkMessage(obj);
        throw null;
    }

    @Override
    public final void parseFrom(Object obj, byte[] bytes, int offset, int limit, ParseRegisters registers) {
        ContextKey contextKey = (ContextKey) obj;
        // The shared EMPTY store is swapped for a fresh one before use, so the shared instance is
        // never changed.
        if (contextKey.unknownFields == UnknownFieldsStore.EMPTY) {
            contextKey.unknownFields = UnknownFieldsStore.create();
        }
        throw EncodingException.of(contextKey);
    }

    @Override
    public final void readFrom(Object obj, FieldReader reader, ExtensionLookup extensionLookup) {
        this.unknownFieldSchema.getClass();
        UnknownFieldsSchema.fieldsOf(obj);
        this.extensionSchema.getClass();
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean isEqual(ContextKey contextKey, ContextKey contextKey2) {
        this.unknownFieldSchema.getClass();
        // Equality depends only on the unknown-field stores, just as hashCodeOf hashes only them,
        // so the two stay consistent.
        if (contextKey.unknownFields.equals(contextKey2.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object newInstance() {
        MessageDescriptor messageDescriptor = this.defaultInstance;
        // A default that is itself a ContextKey creates the instance directly. Any other
        // descriptor goes through a new builder and buildPartial.
        return messageDescriptor instanceof ContextKey ? ((ContextKey) messageDescriptor).createInstance() : messageDescriptor.newBuilderForType().buildPartial();
    }
}
