/*
 * Stand-in for the encoder of ThirdMessage (com.google.android.datatransport is not served by any
 * registry). Like the log request encoders of this app, it writes nothing and rejects every value.
 */
package unnamed;

public final class ThirdEncoder implements EncodingMarker {
    public static final ThirdEncoder INSTANCE = new ThirdEncoder();

    private ThirdEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
