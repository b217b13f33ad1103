/*
 * Encoder that SubtitleParserFactory.configure registers for ListProvider; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class ListProviderEncoder implements Encoder {
    public static final ListProviderEncoder INSTANCE = new ListProviderEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
