/*
 * The orientation of the device as the camera sees it, in the order of the display rotations
 * 0, 90, 180 and 270 degrees.
 */
package unnamed;

import android.view.Surface;

public enum SensorOrientation {
    PORTRAIT_UP,
    LANDSCAPE_LEFT,
    PORTRAIT_DOWN,
    LANDSCAPE_RIGHT;

    public static SensorOrientation fromRotation(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90:
                return LANDSCAPE_LEFT;
            case Surface.ROTATION_180:
                return PORTRAIT_DOWN;
            case Surface.ROTATION_270:
                return LANDSCAPE_RIGHT;
            default:
                return PORTRAIT_UP;
        }
    }
}
