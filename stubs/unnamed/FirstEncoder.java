/*
 * Stand-in for the encoder of FirstMessage (com.google.android.datatransport is not served by any
 * registry). Like the log request encoders of this app, it writes nothing and rejects every value.
 */
package unnamed;

public final class FirstEncoder implements EncodingMarker {
    public static final FirstEncoder INSTANCE = new FirstEncoder();

    private FirstEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
