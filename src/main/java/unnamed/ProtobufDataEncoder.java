/*
 * Writes objects in protobuf wire format to an OutputStream. encodeValue dispatches on the value's
 * runtime type. Strings, byte arrays, numbers, booleans, doubles and floats are written directly,
 * with a tag built from the field's Payload number and a wire type. Collections repeat the same
 * field, and maps become one nested entry message per entry. Other objects go to a registered
 * object encoder, a scalar encoder, enum numbering, or the fallback encoder. Nested messages are
 * encoded twice, first into a byte counter to learn their length and then for real. During the
 * first pass the output field is swapped and restored, so encoders must produce identical output
 * both times.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements EncoderContext {
    public static final Charset UTF_8;
    public static final FieldSpec MAP_KEY_ENTRY_ID;
    public static final FieldSpec MAP_VALUE_ENTRY_ID;
    public static final SwitchingEncoder MAP_ENTRY_ENCODER;
    /**
     * Not final because encodeNested points it at a byte counter while measuring.
     */
    public OutputStream output;
    /**
     * Keyed by exact runtime class, as are valueEncoders.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final EncodingMarker fallbackEncoder;
    /**
     * A single shared context whose encoded, field and skipDefault values are reset before each
     * scalar-encoder call.
     */
    public final ValueContext valueContext = new ValueContext(this, 1);

    static {
        Class<Payload> cls = Payload.class;
        Charset charset = Charset.forName("UTF-8");
        UTF_8 = charset;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        // Both the key spec and the value spec carry a Payload property built by EncoderFactory,
        // with 1 and 2 respectively and DEFAULT mode. MAP_ENTRY_ENCODER (kind 3) writes an entry
        // through these two specs.
        HashMap keyProperties = EncoderBuilder.propertyMap(cls, new EncoderFactory(1, encodingMode));
        MAP_KEY_ENTRY_ID = new FieldSpec("key", EncoderBuilder.unmodifiable(keyProperties));
        HashMap valueProperties = EncoderBuilder.propertyMap(cls, new EncoderFactory(2, encodingMode));
        MAP_VALUE_ENTRY_ID = new FieldSpec("value", EncoderBuilder.unmodifiable(valueProperties));
        MAP_ENTRY_ENCODER = new SwitchingEncoder(3);
    }

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, EncodingMarker encodingMarker) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = encodingMarker;
    }

    public static int fieldNumber(FieldSpec field) {
        // Any field reaching a tag-writing path needs a Payload property, otherwise EncoderFailure
        // is thrown.
        Payload payload = (Payload) field.getProperty(Payload.class);
        if (payload != null) {
            return payload.fieldNumber();
        }
        throw new EncoderFailure("Field has no @Protobuf config");
    }

    // Encodes a length-delimited message: first measures its size, then writes tag, length and body.
    public final void encodeNested(EncodingMarker encodingMarker, FieldSpec field, Object obj, boolean z) throws IOException {
        // The counter stands in for output during the measuring pass, so no bytes reach the real
        // stream then.
        ByteCountingStream counter = new ByteCountingStream(1);
        counter.byteCount = 0L;
        long length;
        try {
            OutputStream outputStream = this.output;
            this.output = counter;
            try {
                encodingMarker.encode(obj, this);
            } finally {
                // The finally block restores the real stream even if the encoder throws, so a
                // failure never leaves the counter in place as the output.
                this.output = outputStream;
            }
            length = counter.byteCount;
        } catch (Throwable th) {
            try {
                counter.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        counter.close();
        // With skip-default on, a message that encodes to zero bytes is omitted. Map entries pass
        // false, so even empty entries are written.
        if (z && length == 0) {
            return;
        }
        // Wire type 2 (length-delimited): field 3 gives tag (3<<3)|2 = 26, followed by the length
        // varint and then the body from a second encode call.
        writeVarInt32((fieldNumber(field) << 3) | 2);
        writeVarInt64(length);
        encodingMarker.encode(obj, this);
    }

    @Override // unnamed.EncoderContext
    public final EncoderContext add(FieldSpec field, long j) throws IOException {
        // Public adds pass true, so a zero value writes nothing.
        encodeLong(field, j, true);
        return this;
    }

    public final void encodeLong(FieldSpec field, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return;
        }
        Payload payload = (Payload) field.getProperty(Payload.class);
        if (payload != null) {
            // The encoding type's ordinal picks the wire form. Ordinal 0 is a plain varint, 1 is a
            // ZigZag varint, and 2 is fixed 64-bit little-endian; any other ordinal writes
            // nothing.
            int ordinal = payload.encodingType().ordinal();
            if (ordinal == 0) {
                // Wire type 0 tag, so field 1 gives 8.
                writeVarInt32(payload.fieldNumber() << 3);
                writeVarInt64(j);
                return;
            } else if (ordinal == 1) {
                writeVarInt32(payload.fieldNumber() << 3);
                // ZigZag keeps small negatives short: -1 becomes 1, 1 becomes 2, and -2 becomes 3.
                writeVarInt64((j >> 63) ^ (j << 1));
                return;
            } else if (ordinal == 2) {
                // Wire type 1 (64-bit): field 2 gives tag 17, followed by eight bytes, lowest
                // first.
                writeVarInt32((payload.fieldNumber() << 3) | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                return;
            } else {
                return;
            }
        }
        throw new EncoderFailure("Field has no @Protobuf config");
    }

    public final void encodeInt(FieldSpec field, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        Payload payload = (Payload) field.getProperty(Payload.class);
        if (payload != null) {
            int ordinal = payload.encodingType().ordinal();
            if (ordinal == 0) {
                writeVarInt32(payload.fieldNumber() << 3);
                // Negative ints are shifted unsigned, so -1 takes five bytes here. The same value
                // through encodeLong takes ten.
                writeVarInt32(i);
                return;
            } else if (ordinal == 1) {
                writeVarInt32(payload.fieldNumber() << 3);
                // 32-bit ZigZag: -1 becomes 1 and 1 becomes 2.
                writeVarInt32((i << 1) ^ (i >> 31));
                return;
            } else if (ordinal == 2) {
                // Wire type 5 (32-bit) is followed by four little-endian bytes.
                writeVarInt32((payload.fieldNumber() << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                return;
            } else {
                return;
            }
        }
        throw new EncoderFailure("Field has no @Protobuf config");
    }

    public final void writeVarInt64(long j) throws IOException {
        while (true) {
            // Seven bits go out per byte, lowest group first, with the high bit set on every byte
            // but the last; 300 becomes 0xAC then 0x02. The unsigned shift makes a negative value
            // end after ten bytes.
            long j2 = j & (-128);
            OutputStream outputStream = this.output;
            if (j2 == 0) {
                outputStream.write(((int) j) & 127);
                return;
            } else {
                outputStream.write((((int) j) & 127) | 128);
                j >>>= 7;
            }
        }
    }

    public final void writeVarInt32(int i) throws IOException {
        // Same 7-bit scheme for ints; a negative int ends after five bytes.
        while ((i & (-128)) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    @Override // unnamed.EncoderContext
    public final EncoderContext add(FieldSpec field, Object obj) throws IOException {
        // Skip-default is on, so null, empty or zero values write no bytes.
        encodeValue(field, obj, true);
        return this;
    }

    public final EncoderContext encodeValue(FieldSpec field, Object obj, boolean z) throws IOException {
        // A null value writes nothing, whatever z says.
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return this;
            }
            writeVarInt32((fieldNumber(field) << 3) | 2);
            // The length prefix counts UTF-8 bytes, not chars; "é" is one char but two bytes.
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarInt32(bytes.length);
            this.output.write(bytes);
            return this;
        } else if (obj instanceof Collection) {
            // Each element becomes its own occurrence of the same field, with skip-default off so
            // zero elements are kept. A nested collection flattens into the same field.
            for (Object obj2 : (Collection) obj) {
                encodeValue(field, obj2, false);
            }
            return this;
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Each entry becomes a nested message under the same field number.
                encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
            }
            return this;
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (z && doubleValue == 0.0d) {
                return this;
            }
            writeVarInt32((fieldNumber(field) << 3) | 1);
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return this;
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (z && floatValue == 0.0f) {
                return this;
            }
            writeVarInt32((fieldNumber(field) << 3) | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return this;
        } else if (obj instanceof Number) {
            // Every other Number goes through encodeLong via longValue, so an Integer -1 is
            // written as a ten-byte varint.
            encodeLong(field, ((Number) obj).longValue(), z);
            return this;
        } else if (obj instanceof Boolean) {
            // A Boolean becomes int 1 or 0, so false is skipped when z is set.
            encodeInt(field, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return this;
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (z && bArr.length == 0) {
                return this;
            }
            writeVarInt32((fieldNumber(field) << 3) | 2);
            writeVarInt32(bArr.length);
            this.output.write(bArr);
            return this;
        } else {
            // The lookup uses the exact runtime class, so a subclass of a registered type is not
            // found here.
            EncodingMarker encodingMarker = (EncodingMarker) this.objectEncoders.get(obj.getClass());
            if (encodingMarker != null) {
                encodeNested(encodingMarker, field, obj, z);
                return this;
            }
            ScalarEncoder scalarEncoder = (ProtoScalarEncoder) this.valueEncoders.get(obj.getClass());
            if (scalarEncoder != null) {
                ValueContext context = this.valueContext;
                // The shared context is reset before each call so that state from an earlier
                // scalar encoding does not carry over.
                context.encoded = false;
                context.field = field;
                context.skipDefault = z;
                scalarEncoder.encode(obj, context);
                return this;
            }
            if (obj instanceof ProtoEnum) {
                // Enums are written with skip-default forced on, so a constant numbered 0 writes
                // nothing even when z is false, such as inside a collection.
                encodeInt(field, ((ProtoEnum) obj).number(), true);
            } else if (obj instanceof Enum) {
                encodeInt(field, ((Enum) obj).ordinal(), true);
            } else {
                // Any remaining object is written as a nested message through fallbackEncoder.
                encodeNested(this.fallbackEncoder, field, obj, z);
            }
            return this;
        }
    }
}
