/*
 * The encoder used for a value of a class that has no encoder registered: it writes nothing and
 * throws, as SwitchingEncoder's NOT_FOUND_ENCODER does.
 */
package unnamed;

import java.io.IOException;

public final class FallbackEncoder implements EncodingMarker {
    @Override
    public final void encode(Object value, Object context) throws IOException {
        SwitchingEncoder.NOT_FOUND_ENCODER.encode(value, context);
    }
}
