/*
 * The companion object of CameraFacing; the enum builds its one instance.
 */
package unnamed;

public final class CameraFacingCompanion {
}
