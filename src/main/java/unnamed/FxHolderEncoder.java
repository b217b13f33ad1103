/*
 * Encoder that SubtitleParserFactory.configure registers for FxHolder; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class FxHolderEncoder implements Encoder {
    public static final FxHolderEncoder INSTANCE = new FxHolderEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
