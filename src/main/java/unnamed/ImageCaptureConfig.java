package unnamed;

import android.util.Size;

import java.util.List;

/**
 * Stream configuration built from a size, a format and related settings.
 */
public final class ImageCaptureConfig extends StreamConfig {
    public ImageCaptureConfig(Size resolution,
            int format,
            String cameraId,
            MirrorMode mirrorMode,
            DynamicRange dynamicRange,
            StreamUseCase useCase,
            StreamUseHint useHint,
            List sensorPixelModes) {

        super(resolution, format, cameraId, mirrorMode, dynamicRange, useCase, useHint, sensorPixelModes);
    }
}
