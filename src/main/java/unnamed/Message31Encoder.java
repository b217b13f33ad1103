/*
 * Encoder that SubtitleParserFactory.configure registers for Message31, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message31Encoder implements Encoder {
    public static final Message31Encoder INSTANCE = new Message31Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
