/*
 * The camera plugin's sensor orientation feature: a locked capture orientation when the app set
 * one, otherwise the orientation the activity's display is in, read through orientationSource.
 */
package unnamed;

import android.app.Activity;

public final class SensorOrientationControl extends CameraFeature {
    public SensorOrientation lockedOrientation;
    public final OrientationSource orientationSource;

    public SensorOrientationControl(PluginBridge bridge, Activity activity, CameraFactory cameraFactory) {
        super(bridge);
        this.orientationSource = new OrientationSource(activity);
    }

    // Follows the rotation of the activity's default display.
    public static final class OrientationSource {
        public final Activity activity;
        public SensorOrientation currentOrientation;

        public OrientationSource(Activity activity) {
            this.activity = activity;
            this.currentOrientation = SensorOrientation.fromRotation(activity.getWindowManager().getDefaultDisplay().getRotation());
        }
    }
}
