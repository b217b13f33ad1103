/*
 * Chooses the auto-exposure target frame-rate range once, at construction, and writes it into
 * every capture request.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Range;

public final class FpsRangeFeature extends CameraFeature {
    public static final Range FIXED_FPS_RANGE;
    public Range fpsRange;

    static {
        // Upper and lower bounds are both 30, so the rate is held at exactly 30 fps.
        Integer fixedEncodedFps = 30;
        FIXED_FPS_RANGE = new Range<Integer>(fixedEncodedFps, fixedEncodedFps);
    }

    public FpsRangeFeature(PluginBridge bridge) {
        super(bridge);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The Pixel 4a gets a fixed 30 fps range; other devices use the available range with the highest upper bound of at least 10.
        if (manufacturer != null && manufacturer.equals("google") && model != null && model.equals("Pixel 4a")) {
            this.fpsRange = FIXED_FPS_RANGE;
            return;
        }
        Range[] availableTargetFpsRanges = ((CameraCharacteristics) bridge.characteristics).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (availableTargetFpsRanges != null) {
            // Ranges with an upper bound below 10 are skipped, and ties keep the earlier range.
            // For example, [15,15], [7,30], [30,30] picks [15,15], then [7,30], and keeps [7,30]
            // because 30 is not greater than 30.
            for (Range range : availableTargetFpsRanges) {
                int intValue = ((Integer) range.getUpper()).intValue();
                if (intValue >= 10) {
                    Range range2 = this.fpsRange;
                    if (range2 == null || intValue > ((Integer) range2.getUpper()).intValue()) {
                        this.fpsRange = range;
                    }
                }
            }
        }
    }

    @Override
    public final void applyToRequest(CaptureRequest.Builder builder) {
        // If no range qualified, fpsRange is still null when it is set here.
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, this.fpsRange);
    }
}
