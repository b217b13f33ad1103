/*
 * Stand-in for the encoder of FifthMessage (com.google.android.datatransport is not served by any
 * registry). Like the log request encoders of this app, it writes nothing and rejects every value.
 */
package unnamed;

public final class FifthEncoder implements EncodingMarker {
    public static final FifthEncoder INSTANCE = new FifthEncoder();

    private FifthEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
