/*
 * Checks a camera id before the camera manager is asked about it: it must be a non-empty string.
 */
package unnamed;

public final class CameraIdValidator {
    private CameraIdValidator() {
    }

    public static void validate(String cameraId) {
        if (cameraId == null || cameraId.isEmpty()) {
            throw new IllegalArgumentException("Invalid camera id: " + cameraId);
        }
    }
}
