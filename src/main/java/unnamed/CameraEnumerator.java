/*
 * Asks the activity's CameraManager for every camera and builds a CameraInfo for each one whose id
 * parses as a non-negative base-10 integer. Each entry carries the id string, a lens direction
 * mapped from LENS_FACING, and the sensor orientation widened to Long. Ids that fail to parse are
 * left out of the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;

/**
 * A utility class to enumerate the cameras on the device.
 */
public abstract class CameraEnumerator {

    /**
     * Returns the cameras with numeric ids, with their lens direction and sensor orientation.
     */
    public static ArrayList listCameras(Activity focusedActivity) throws CameraAccessException {
        CameraManager manager = (CameraManager) focusedActivity.getSystemService(Context.CAMERA_SERVICE);
        String[] cameraIds = manager.getCameraIdList();

        ArrayList cameras = new ArrayList<>();

        for (String cameraId : cameraIds) {
            // -1 doubles as the marker for a non-numeric id, so an id that parses to a negative
            // number is skipped as well.
            int id = -1;
            try {
                id = Integer.parseInt(cameraId, 10);
            } catch (NumberFormatException e) {
                // Cameras without a numeric id are skipped
            }
            if (id >= 0) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);

                int sensorOrientation = (Integer) characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                LensDirection resolution = null;

                // LENS_FACING values 0, 1 and 2 are the platform's front, back and external
                // constants; any other value falls back to FRONT.
                switch ((Integer) characteristics.get(CameraCharacteristics.LENS_FACING)) {
                    case 0:
                        resolution = LensDirection.FRONT;
                        break;
                    case 1:
                        resolution = LensDirection.BACK;
                        break;
                    case 2:
                        resolution = LensDirection.EXTERNAL;
                        break;
                    default:
                        resolution = LensDirection.FRONT;
                }

                // For example, a sensor orientation of 90 becomes Long 90.
                Long orientation = (long) sensorOrientation;
                CameraInfo info = new CameraInfo();
                // If either required field is null, reportNullField is called and the whole method
                // returns null rather than a partial list.
                if (cameraId == null) {
                    Errors.reportNullField("Nonnull field \"name\" is null.");
                    return null;
                }
                info.name = cameraId;
                if (resolution == null) {
                    Errors.reportNullField("Nonnull field \"lensDirection\" is null.");
                    return null;
                }
                info.lensDirection = resolution;
                info.sensorOrientation = orientation;
                cameras.add(info);
            }
        }
        return cameras;
    }
}
