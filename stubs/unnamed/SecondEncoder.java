/*
 * Stand-in for the encoder of SecondMessage (com.google.android.datatransport is not served by any
 * registry). Like the log request encoders of this app, it writes nothing and rejects every value.
 */
package unnamed;

public final class SecondEncoder implements EncodingMarker {
    public static final SecondEncoder INSTANCE = new SecondEncoder();

    private SecondEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
