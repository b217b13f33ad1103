/*
 * The information of an image's capture: its tags, timestamp, rotation in degrees, the transform
 * from sensor to buffer coordinates, and the flash state.
 */
package unnamed;

import android.graphics.Matrix;

public final class FrameInfo {
    public final FrameTags tags;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;
    public final int flashState;

    public FrameInfo(FrameTags tags, long timestamp, int rotationDegrees, Matrix sensorToBufferTransform, int flashState) {
        this.tags = tags;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.flashState = flashState;
    }

    public FrameTags getTags() {
        return tags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getFlashState() {
        return flashState;
    }
}
