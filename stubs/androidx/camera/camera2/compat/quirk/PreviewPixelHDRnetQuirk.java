/*
 * Stand-in for the CameraX quirk PreviewPixelHDRnetQuirk (not served by any registry): a device
 * whose HDRnet preview is stretched unless tone mapping is set for non-16:9 previews. It is only
 * looked up by class.
 */
package androidx.camera.camera2.compat.quirk;

public final class PreviewPixelHDRnetQuirk {
}
