/*
 * Stand-in for the CameraX camera-pipe quirk (not served by any registry): asks that the camera
 * device be closed when its camera graph closes. It is only looked up by class.
 */
package androidx.camera.camera2.compat.quirk;

public final class CloseCameraDeviceOnCameraGraphCloseQuirk {
}
