/*
 * Stand-in for the CameraX quirk ConfigureSurfaceToSecondarySessionFailQuirk (not served by any registry): a device that fails to configure a surface for a secondary session. It is only looked
 * up by class.
 */
package androidx.camera.camera2.compat.quirk;

public final class ConfigureSurfaceToSecondarySessionFailQuirk {
}
