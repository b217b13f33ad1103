/*
 * Stand-in for the encoder of SixthMessage (com.google.android.datatransport is not served by any
 * registry). Like the log request encoders of this app, it writes nothing and rejects every value.
 */
package unnamed;

public final class SixthEncoder implements EncodingMarker {
    public static final SixthEncoder INSTANCE = new SixthEncoder();

    private SixthEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
