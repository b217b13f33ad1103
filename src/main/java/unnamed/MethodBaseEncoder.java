/*
 * Encoder that SubtitleParserFactory.configure registers for MethodBase; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class MethodBaseEncoder implements Encoder {
    public static final MethodBaseEncoder INSTANCE = new MethodBaseEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
