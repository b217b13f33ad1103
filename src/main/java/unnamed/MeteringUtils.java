/*
 * Turns a focus point, given as fractions of the preview in the device's orientation, into a
 * metering rectangle on the camera sensor: the point is rotated into the sensor's landscape
 * frame, scaled to its size, and a box a tenth of the sensor's size is centred on it, kept inside
 * the sensor.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;
import android.util.Size;

public final class MeteringUtils {
    public static MeteringRectangle toRectangle(Size boundaries, Double x, Double y, SensorOrientation orientation) {
        double sensorX = x;
        double sensorY = y;
        switch (orientation) {
            case PORTRAIT_UP:
                sensorX = y;
                sensorY = 1.0 - x;
                break;
            case PORTRAIT_DOWN:
                sensorX = 1.0 - y;
                sensorY = x;
                break;
            case LANDSCAPE_RIGHT:
                sensorX = 1.0 - x;
                sensorY = 1.0 - y;
                break;
            default:
                break;
        }
        int maxX = boundaries.getWidth() - 1;
        int maxY = boundaries.getHeight() - 1;
        int width = Math.max(1, (int) Math.round(boundaries.getWidth() / 10.0));
        int height = Math.max(1, (int) Math.round(boundaries.getHeight() / 10.0));
        int left = (int) Math.round(sensorX * maxX) - width / 2;
        int top = (int) Math.round(sensorY * maxY) - height / 2;
        left = Math.max(0, Math.min(left, maxX - width));
        top = Math.max(0, Math.min(top, maxY - height));
        return new MeteringRectangle(left, top, width, height, 1);
    }
}
