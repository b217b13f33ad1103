/*
 * Encoder that SubtitleParserFactory.configure registers for LocationHelper; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class LocationHelperEncoder implements Encoder {
    public static final LocationHelperEncoder INSTANCE = new LocationHelperEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
