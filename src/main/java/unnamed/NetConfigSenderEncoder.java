/*
 * Encoder that SubtitleParserFactory.configure registers for NetConfigSender; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class NetConfigSenderEncoder implements Encoder {
    public static final NetConfigSenderEncoder INSTANCE = new NetConfigSenderEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
