/*
 * Shared executors: main runs tasks on the main looper, serial runs them one at a time on the
 * background pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();
    private static Executor mainExecutor;

    private ThreadPools() {
    }

    public static synchronized Executor main() {
        if (mainExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainExecutor = handler::post;
        }
        return mainExecutor;
    }

    public static ThreadPoolHandle serial() {
        return new ThreadPoolHandle(BACKGROUND);
    }
}
