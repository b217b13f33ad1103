/*
 * The dispatchers coroutines are launched on (kotlinx's Dispatchers.Main, Default and IO).
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TaskDispatchers {
    static final ExecutorService POOL = Executors.newCachedThreadPool();
    public static final TaskDispatcher main = TaskDispatcher.main();
    public static final TaskDispatcher background = new TaskDispatcher("Default", null, POOL);
    public static final TaskDispatcher io = new TaskDispatcher("IO", null, POOL);
}
