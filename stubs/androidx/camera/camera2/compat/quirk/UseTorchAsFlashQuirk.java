/*
 * Stand-in for the CameraX quirk UseTorchAsFlashQuirk (not served by any registry): a device that must use the torch instead of the flash. It is only looked
 * up by class.
 */
package androidx.camera.camera2.compat.quirk;

public final class UseTorchAsFlashQuirk {
}
