/*
 * Stand-in for the CameraX quirk TextureViewIsClosedQuirk (not served by any registry): a device that closes the TextureView surface early. It is only looked
 * up by class.
 */
package androidx.camera.camera2.compat.quirk;

public final class TextureViewIsClosedQuirk {
}
