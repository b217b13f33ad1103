/*
 * Holds one optional camera executor and compares, hashes and prints by that executor alone.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadConfig {

    public final Executor executor;

    public ThreadConfig(CameraThreadExecutor cameraExecutor, int flags) {
        // Bit 8 marks the camera executor as absent.
        CameraThreadExecutor resolved = (flags & 8) != 0 ? null : cameraExecutor;
        this.executor = resolved;
    }

    /**
     * Two configs are equal when their executors are equal, so two configs with no executor are
     * equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ThreadConfig)) {
                return false;
            }
            if (!ObjectsUtil.equal(executor, ((ThreadConfig) obj).executor)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null executor hashes to 0, and an executor whose hash is 2 gives 59582.
     */
    public int hashCode() {
        Executor executor = this.executor;
        int hashCode = executor == null ? 0 : executor.hashCode();
        return hashCode * 29791;
    }

    /**
     * Only the camera executor is real; every other listed field is printed as the fixed text
     * null.
     */
    public String toString() {
        return "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor=" + executor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)";
    }
}
