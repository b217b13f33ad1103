/*
 * Stand-in for the CameraX quirk LowMemoryQuirk (not served by any registry): a device with too little memory for a second capture executor. It is only looked
 * up by class.
 */
package androidx.camera.core.internal.compat.quirk;

public final class LowMemoryQuirk {
}
