/*
 * The state of a camera that finished initializing, as the camera API sends it to the Dart side:
 * its preview size, exposure and focus modes, and whether exposure and focus points are
 * supported.
 */
package unnamed;

public final class CameraState {
    public PlatformSize previewSize;
    public PlatformExposureMode exposureMode;
    public PlatformFocusMode focusMode;
    public Boolean exposurePointSupported;
    public Boolean focusPointSupported;
}
