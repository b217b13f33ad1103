/*
 * Provides a surface later: surfaceResult completes with it once it exists.
 */
package unnamed;

public final class SurfaceProvider {
    public final PendingResult surfaceResult = new PendingResult();
}
