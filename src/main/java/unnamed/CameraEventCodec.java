/*
 * The codec of the camera event API: a CameraState goes as the list of its fields, its size as
 * [width, height] and its modes by ordinal, and the result is JSON text like the other channels.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraEventCodec implements MessageCodec {
    public static final CameraEventCodec INSTANCE = new CameraEventCodec();

    private final PigeonCodec json = new PigeonCodec();

    private CameraEventCodec() {
    }

    @Override
    public final ByteBuffer encodeMessage(Object message) {
        return json.encodeMessage(toWire(message));
    }

    @Override
    public final Object decodeMessage(ByteBuffer message) {
        return json.decodeMessage(message);
    }

    private static Object toWire(Object value) {
        if (value instanceof CameraState) {
            CameraState state = (CameraState) value;
            return Arrays.asList(toWire(state.previewSize), state.exposureMode.ordinal(), state.focusMode.ordinal(), state.exposurePointSupported, state.focusPointSupported);
        }
        if (value instanceof PlatformSize) {
            return Arrays.asList(((PlatformSize) value).width, ((PlatformSize) value).height);
        }
        if (value instanceof List) {
            List wire = new ArrayList();
            for (Object element : (List) value) {
                wire.add(toWire(element));
            }
            return wire;
        }
        return value;
    }
}
