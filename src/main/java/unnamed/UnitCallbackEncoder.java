/*
 * Encoder that SubtitleParserFactory.configure registers for UnitCallback; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class UnitCallbackEncoder implements Encoder {
    public static final UnitCallbackEncoder INSTANCE = new UnitCallbackEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
