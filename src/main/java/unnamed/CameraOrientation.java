/*
 * How a camera's sensor is mounted: its rotation in degrees, and whether its image is mirrored
 * (a front camera).
 */
package unnamed;

public final class CameraOrientation {
    public final int sensorRotation;
    public final boolean mirrored;

    public CameraOrientation(int sensorRotation, boolean mirrored) {
        this.sensorRotation = sensorRotation;
        this.mirrored = mirrored;
    }
}
