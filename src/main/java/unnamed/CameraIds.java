/*
 * How a camera id is shown in logs, trace sections and descriptions: "CameraId-" and the id.
 */
package unnamed;

public final class CameraIds {
    public static String describe(Object id) {
        return "CameraId-" + id;
    }
}
