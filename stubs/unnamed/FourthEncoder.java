/*
 * Stand-in for the encoder of FourthMessage (com.google.android.datatransport is not served by any
 * registry). Like the log request encoders of this app, it writes nothing and rejects every value.
 */
package unnamed;

public final class FourthEncoder implements EncodingMarker {
    public static final FourthEncoder INSTANCE = new FourthEncoder();

    private FourthEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
