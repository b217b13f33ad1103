/*
 * Stand-in for the CameraX quirk PreviewOrientationIncorrectQuirk (not served by any registry): a device whose preview orientation is reported wrongly. It is only looked
 * up by class.
 */
package androidx.camera.camera2.compat.quirk;

public final class PreviewOrientationIncorrectQuirk {
}
