/*
 * Told when a surface output is ready (onSuccess with the output) or could not be provided.
 */
package unnamed;

public interface SurfaceResultCallback {
    void onSuccess(Object result);

    void onSurfaceFailed(Throwable e);
}
