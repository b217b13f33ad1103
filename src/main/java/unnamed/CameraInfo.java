/*
 * One camera as the camera plugin describes it to the Flutter side: its id, the way its lens
 * points and its sensor orientation in degrees.
 */
package unnamed;

public final class CameraInfo {
    public String name;
    public LensDirection lensDirection;
    public Long sensorOrientation;
}
