/*
 * Encoder that SubtitleParserFactory.configure registers for FirmwareParser; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class FirmwareParserEncoder implements Encoder {
    public static final FirmwareParserEncoder INSTANCE = new FirmwareParserEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
