/*
 * The camera thread: its handler, and an executor posting to it, made on first use.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CameraThreads {
    public final Handler cameraHandler;
    public final Lazy<Executor> executorLazy;

    public CameraThreads(Handler cameraHandler) {
        this.cameraHandler = cameraHandler;
        this.executorLazy = LazyKt.lazy(() -> (Executor) cameraHandler::post);
    }

    public Handler handler() {
        return cameraHandler;
    }
}
