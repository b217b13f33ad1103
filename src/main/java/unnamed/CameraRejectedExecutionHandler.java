/*
 * Rejection policy for a thread pool: a task the pool refuses is dropped, and only a log line
 * under the "CameraExecutor" tag records it.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectedExecutionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable,
                                        ThreadPoolExecutor threadPoolExecutor) {
        // The rejected runnable is not run or requeued, and no exception reaches whoever submitted
        // it.
        Log2.log("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
