/*
 * Encoder that SubtitleParserFactory.configure registers for TaskHandle; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class TaskHandleEncoder implements Encoder {
    public static final TaskHandleEncoder INSTANCE = new TaskHandleEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
