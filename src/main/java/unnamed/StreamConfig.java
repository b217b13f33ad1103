/*
 * Immutable description of one camera stream: size, image format, an optional camera id, and the
 * mirror, dynamic range, use case, use hint and sensor pixel mode settings, with a readable
 * toString.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public abstract class StreamConfig {

    public final Size size;

    public final int format;

    public final String cameraId;

    public final StreamMirrorMode mirrorMode;

    public final StreamDynamicRange dynamicRangeProfile;

    public final StreamUseCaseKind streamUseCase;

    public final StreamUseHintKind streamUseHint;

    public final List sensorPixelModes;

    public StreamConfig(Size size, int i, String str, StreamMirrorMode mirror, StreamDynamicRange dynamicRangeProfile, StreamUseCaseKind streamUseCase, StreamUseHintKind streamUseHint, List sensorPixelModes) {
        // Throws NullPointerException when size is null; the other arguments are stored unchecked,
        // and cameraId may be null.
        size.getClass();
        this.size = size;
        // format is the raw int image format; toString turns it into text through
        // ImageFormats.describe.
        this.format = i;
        this.cameraId = str;
        this.mirrorMode = mirror;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.streamUseCase = streamUseCase;
        this.streamUseHint = streamUseHint;
        this.sensorPixelModes = sensorPixelModes;
    }

    @Override
    public final String toString() {
        // A null cameraId is printed as the text null instead of going through CameraIds.describe.
        // timestampBase always prints as null because this class keeps no such field.
        return "Config(size=" + this.size + ", format=" + ImageFormats.describe(this.format) + ", camera=" + (this.cameraId == null ? "null" : CameraIds.describe(this.cameraId)) + ", mirrorMode=" + this.mirrorMode + ", timestampBase=null, dynamicRangeProfile=" + this.dynamicRangeProfile + ", streamUseCase=" + this.streamUseCase + ", streamUseHint=" + this.streamUseHint + ", sensorPixelModes=" + this.sensorPixelModes + ')';
    }

}
