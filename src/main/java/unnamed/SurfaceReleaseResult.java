/*
 * How a surface handed to the camera ended: its result code, after which the surface may be
 * released.
 */
package unnamed;

public final class SurfaceReleaseResult {
    public final int code;

    public SurfaceReleaseResult(int code) {
        this.code = code;
    }
}
