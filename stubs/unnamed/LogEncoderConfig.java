/*
 * Stand-in for Play services' log request encoder configuration (not served by any registry).
 * Registers the encoders of a log transport's messages: one encoder writes a LogBatch (its record
 * as field 1), a LogRecord (its context snapshot as field 1) and a LogContextSnapshot (the flag as
 * field 1, the flag value as field 2). prepare builds their field descriptors once.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEncoderConfig implements MessageEncoder, EncodingMarker {
    public static final LogEncoderConfig INSTANCE = new LogEncoderConfig();

    private static FieldSpec recordField;
    private static FieldSpec contextField;
    private static FieldSpec flagField;
    private static FieldSpec flagValueField;

    public static synchronized void prepare() {
        if (recordField == null) {
            recordField = field("record", 1);
            contextField = field("context", 1);
            flagField = field("flag", 1);
            flagValueField = field("flagValue", 2);
        }
    }

    private static FieldSpec field(String name, int number) {
        return new FieldSpec(name, EncoderBuilder.unmodifiable(
                EncoderBuilder.propertyMap(Payload.class, new EncoderFactory(number, EncodingMode.DEFAULT))));
    }

    public final void configure(MultiSlot registry) {
        HashMap messageEncoders = new HashMap();
        messageEncoders.put(LogBatch.class, this);
        messageEncoders.put(LogRecord.class, this);
        messageEncoders.put(LogContextSnapshot.class, this);
        registry.first = messageEncoders;
        registry.second = new HashMap();
        registry.third = new FallbackEncoder();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        prepare();
        EncoderContext output = (EncoderContext) context;
        if (value instanceof LogBatch) {
            output.add(recordField, ((LogBatch) value).record);
        } else if (value instanceof LogRecord) {
            output.add(contextField, ((LogRecord) value).contextSnapshot);
        } else {
            LogContextSnapshot snapshot = (LogContextSnapshot) value;
            output.add(flagField, snapshot.flag);
            output.add(flagValueField, snapshot.flagValue);
        }
    }
}
