/*
 * What the barcode scanner reports when its camera preview starts.
 */
package unnamed;

/**
 * All nine fields are final and set only by the constructor, so a PreviewInfo never changes once
 * built.
 */
public final class PreviewInfo {
    public final long textureId;
    /**
     * Width and height are kept as doubles, stored without rounding.
     */
    public final double width;
    public final double height;
    public final int naturalDeviceOrientation;
    public final boolean handlesCropAndRotation;
    public final int sensorOrientation;
    public final int currentTorchState;
    public final int numberOfCameras;
    public final int cameraDirection;

    /**
     * Arguments are stored exactly as given, with no checks; the last four are adjacent ints, so
     * passing them in the wrong order still compiles and silently swaps their values.
     */
    public PreviewInfo(long textureId, double width, double height, int naturalDeviceOrientation, boolean handlesCropAndRotation,
            int sensorOrientation, int currentTorchState, int numberOfCameras, int cameraDirection) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.naturalDeviceOrientation = naturalDeviceOrientation;
        this.handlesCropAndRotation = handlesCropAndRotation;
        this.sensorOrientation = sensorOrientation;
        this.currentTorchState = currentTorchState;
        this.numberOfCameras = numberOfCameras;
        this.cameraDirection = cameraDirection;
    }
}
