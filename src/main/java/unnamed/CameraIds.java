/*
 * How a camera id is shown in logs, trace sections and descriptions: "CameraId-" and the id.
 */
package unnamed;

public final class CameraIds {
    /** describe under the name the camera-open trace uses. */
    public static String traceName(Object id) {
        return describe(id);
    }

    public static String describe(Object id) {
        return "CameraId-" + id;
    }
}
