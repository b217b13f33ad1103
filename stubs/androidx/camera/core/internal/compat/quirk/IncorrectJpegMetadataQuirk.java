/*
 * Stand-in for the CameraX quirk IncorrectJpegMetadataQuirk (not served by any registry): a device that writes incorrect JPEG metadata. It is only looked
 * up by class.
 */
package androidx.camera.core.internal.compat.quirk;

public final class IncorrectJpegMetadataQuirk {
}
