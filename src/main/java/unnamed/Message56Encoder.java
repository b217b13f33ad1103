/*
 * Encoder that SubtitleParserFactory.configure registers for Message56, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message56Encoder implements Encoder {
    public static final Message56Encoder INSTANCE = new Message56Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
