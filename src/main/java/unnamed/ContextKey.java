/*
 * Base of the generated lite protobuf messages (protobuf's GeneratedMessageLite). dynamicMethod
 * runs a message's generated operations; registerDefaultInstance records each message type's
 * default instance and defaultInstance finds it again. createInstance and createBuilder make an
 * empty mutable message or a builder. parseFrom reads wire-format bytes into a new message; the
 * generated messages here carry no field table to read by, so every field read is kept, tag and
 * raw bytes, in unknownFields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ContextKey implements MessageDescriptor {
    private static final Map<Class, ContextKey> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public UnknownFieldsStore unknownFields = UnknownFieldsStore.EMPTY;

    public abstract Object dynamicMethod(ProtoOp op);

    public static void registerDefaultInstance(Class type, ContextKey defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    // A type's default instance; loading the class registers it if that has not happened yet.
    public static <T extends ContextKey> T defaultInstance(Class<T> type) {
        ContextKey instance = DEFAULT_INSTANCES.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULT_INSTANCES.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return type.cast(instance);
    }

    public final ContextKey createInstance() {
        return (ContextKey) dynamicMethod(ProtoOp.NEW_MUTABLE_INSTANCE);
    }

    public final Object createBuilder() {
        return dynamicMethod(ProtoOp.NEW_BUILDER);
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return (MessageBuilder) createBuilder();
    }

    public static ContextKey parseFrom(ContextKey defaultInstance, Collection2 data, ExtensionLookup extensions)
            throws InvalidProtoException {
        ContextKey message = defaultInstance.createInstance();
        UnknownFieldsStore fields = UnknownFieldsStore.create();
        byte[] bytes = new byte[data.size()];
        data.copyTo(bytes.length, bytes);
        int[] position = {0};
        while (position[0] < bytes.length) {
            int tag = (int) readVarint(bytes, position);
            if ((tag >>> 3) == 0) {
                throw new InvalidProtoException("Protocol message contained an invalid tag (zero).");
            }
            int start = position[0];
            switch (tag & 7) {
                case 0:
                    readVarint(bytes, position);
                    break;
                case 1:
                    position[0] += 8;
                    break;
                case 2:
                    long length = readVarint(bytes, position);
                    start = position[0];
                    position[0] += (int) Math.min(length, Integer.MAX_VALUE);
                    break;
                case 5:
                    position[0] += 4;
                    break;
                default:
                    throw new InvalidProtoException("Protocol message tag had invalid wire type.");
            }
            if (position[0] > bytes.length || position[0] < start) {
                throw new InvalidProtoException("While parsing a protocol message, the input ended unexpectedly.");
            }
            fields.add(tag, new Bytes(Arrays.copyOfRange(bytes, start, position[0])));
        }
        fields.mutable = false;
        message.unknownFields = fields;
        return message;
    }

    private static long readVarint(byte[] bytes, int[] position) throws InvalidProtoException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position[0] >= bytes.length) {
                throw new InvalidProtoException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = bytes[position[0]++];
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new InvalidProtoException("CodedInputStream encountered a malformed varint.");
    }
}
