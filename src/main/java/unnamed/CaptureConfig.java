/*
 * The setup of a capture: size, input format, the output formats, whether a created image stands
 * in for the readers, the two output holders, and the surfaces once they are set.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class CaptureConfig {
    public final Size size;
    public final int format;
    public final List formats;
    public final boolean virtualCamera;
    public final OutputHolder primaryHolder;
    public final OutputHolder secondaryHolder;
    public DeferredSurface surfaceOutput;
    public DeferredSurface secondaryOutput;
    public DeferredSurface postviewOutput;

    public CaptureConfig(Size size, int format, List formats, boolean virtualCamera, OutputHolder primaryHolder,
                         OutputHolder secondaryHolder) {
        this.size = size;
        this.format = format;
        this.formats = formats;
        this.virtualCamera = virtualCamera;
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
    }
}
