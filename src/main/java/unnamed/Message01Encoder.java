/*
 * Encoder that SubtitleParserFactory.configure registers for Message01, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message01Encoder implements Encoder {
    public static final Message01Encoder INSTANCE = new Message01Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
