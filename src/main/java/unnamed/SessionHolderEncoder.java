/*
 * Encoder that SubtitleParserFactory.configure registers for SessionHolder; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class SessionHolderEncoder implements Encoder {
    public static final SessionHolderEncoder INSTANCE = new SessionHolderEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
