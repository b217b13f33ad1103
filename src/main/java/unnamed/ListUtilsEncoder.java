/*
 * Encoder that SubtitleParserFactory.configure registers for ListUtils; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class ListUtilsEncoder implements Encoder {
    public static final ListUtilsEncoder INSTANCE = new ListUtilsEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
