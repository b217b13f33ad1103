/*
 * A coroutine dispatcher as an Executor: main runs work on the main looper, the others on a
 * shared pool of background threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements Executor {
    public final String name;
    private final Handler handler;
    private final Executor pool;

    TaskDispatcher(String name, Handler handler, Executor pool) {
        this.name = name;
        this.handler = handler;
        this.pool = pool;
    }

    static TaskDispatcher main() {
        return new TaskDispatcher("Main", new Handler(Looper.getMainLooper()), null);
    }

    @Override
    public void execute(Runnable command) {
        if (handler != null) {
            handler.post(command);
        } else {
            pool.execute(command);
        }
    }

    @Override
    public String toString() {
        return "Dispatchers." + name;
    }
}
