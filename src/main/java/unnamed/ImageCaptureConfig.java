package unnamed;

import android.util.Size;

import java.util.List;

/**
 * Stream configuration built from a size, a format and related settings.
 */
public final class ImageCaptureConfig extends StreamConfig {
    public ImageCaptureConfig(Size resolution,
            int format,
            String mirrorMode,
            StreamProfile profile,
            StreamUseCase useCase,
            StreamUseHint useHint,
            CaptureCallback captureCallback,
            List quality) {

        super(resolution, format, mirrorMode, profile, useCase, useHint, captureCallback, quality);
    }
}
