/*
 * The camera plugin's exposure point feature: the point to meter exposure at, as fractions of the
 * preview (null for none), turned into a metering region for the sensor orientation.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

public final class ExposurePointControl extends CameraFeature {
    public final SensorOrientationControl sensorOrientationControl;
    public MeteringRectangle meteringRegion;

    public ExposurePointControl(PluginBridge bridge, SensorOrientationControl sensorOrientationControl) {
        super(bridge);
        this.sensorOrientationControl = sensorOrientationControl;
    }

    @Override
    public void applyToRequest(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRegion == null ? null : new MeteringRectangle[] {meteringRegion});
    }
}
