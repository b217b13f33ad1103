/*
 * Encoder that SubtitleParserFactory.configure registers for GaloisDoubler; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class GaloisDoublerEncoder implements Encoder {
    public static final GaloisDoublerEncoder INSTANCE = new GaloisDoublerEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
