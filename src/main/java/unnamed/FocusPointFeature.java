/*
 * Keeps the autofocus metering region in step with a normalised focus point and writes it into
 * capture requests. cameraBoundaries must be set before updateFocusPoint is called. That method
 * turns the point, the boundaries and the sensor orientation into meteringRegion, which
 * applyToRequest then uses.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Size;

public final class FocusPointFeature extends CameraFeature {
    public Size cameraBoundaries;
    /**
     * The first and second values are read as Double coordinates of the focus point, and null
     * means no focus point.
     */
    public EventDispatcher focusPoint;
    public MeteringRectangle meteringRegion;
    public final SensorOrientationControl settings;

    public FocusPointFeature(PluginBridge bridge, SensorOrientationControl sensorOrientationControl) {
        super(bridge);
        this.settings = sensorOrientationControl;
    }

    @Override
    public final void applyToRequest(CaptureRequest.Builder builder) {
        Integer num = ((CameraCharacteristics) this.bridge.characteristics).get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        // A device reporting no autofocus regions, or a null count, gets no CONTROL_AF_REGIONS
        // entry at all.
        if (num == null || num.intValue() <= 0) {
            return;
        }
        CaptureRequest.Key key = CaptureRequest.CONTROL_AF_REGIONS;
        MeteringRectangle meteringRectangle = this.meteringRegion;
        // With no region computed, null is passed for the key instead of an empty array.
        builder.set(key, meteringRectangle != null ? new MeteringRectangle[]{meteringRectangle} : null);
    }

    public final void updateFocusPoint() {
        Size size = this.cameraBoundaries;
        if (size == null) {
            ErrorReporter2.report("The cameraBoundaries should be set (using `FocusPointFeature.setCameraBoundaries(Size)`) before updating the focus point.");
            return;
        }
        EventDispatcher eventDispatcher = this.focusPoint;
        if (eventDispatcher == null) {
            // Clearing the focus point clears the region, so the next request gets null for the
            // autofocus regions.
            this.meteringRegion = null;
            return;
        }
        SensorOrientationControl sensorOrientationControl = this.settings;
        // A locked orientation wins; otherwise the orientation source's current orientation is
        // used.
        SensorOrientation sensorOrientation = sensorOrientationControl.lockedOrientation;
        if (sensorOrientation == null) {
            sensorOrientation = sensorOrientationControl.orientationSource.currentOrientation;
        }
        this.meteringRegion = MeteringUtils.toRectangle(size, (Double) eventDispatcher.first, (Double) this.focusPoint.second, sensorOrientation);
    }
}
