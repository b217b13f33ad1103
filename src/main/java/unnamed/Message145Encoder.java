/*
 * Encoder that SubtitleParserFactory.configure registers for Message145, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message145Encoder implements Encoder {
    public static final Message145Encoder INSTANCE = new Message145Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
