/*
 * Encoder that SubtitleParserFactory.configure registers for Message58, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message58Encoder implements Encoder {
    public static final Message58Encoder INSTANCE = new Message58Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
