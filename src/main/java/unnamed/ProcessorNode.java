/*
 * A surface processor node: it takes the surface outputs it is handed on its executor until it is
 * released. execute runs the task there, and runs onRejected instead when the executor refuses it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProcessorNode {
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final Executor executor;
    public final ArrayList<SurfaceOutputHandle> outputs = new ArrayList<>();

    public ProcessorNode(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task, Runnable onRejected) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }

    public void onOutputSurface(SurfaceOutputHandle output) {
        outputs.add(output);
    }
}
