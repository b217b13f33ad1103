/*
 * Encoder that SubtitleParserFactory.configure registers for ConnectionManager; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class ConnectionManagerEncoder implements Encoder {
    public static final ConnectionManagerEncoder INSTANCE = new ConnectionManagerEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
