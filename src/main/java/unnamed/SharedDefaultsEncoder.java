/*
 * Encoder that SubtitleParserFactory.configure registers for SharedDefaults; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class SharedDefaultsEncoder implements Encoder {
    public static final SharedDefaultsEncoder INSTANCE = new SharedDefaultsEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
