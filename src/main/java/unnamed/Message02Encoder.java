/*
 * Encoder that SubtitleParserFactory.configure registers for Message02, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message02Encoder implements Encoder {
    public static final Message02Encoder INSTANCE = new Message02Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
