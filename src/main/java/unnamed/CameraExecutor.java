/*
 * A second executor for capture work, running its tasks on the given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CameraExecutor implements Executor {
    public final Executor delegate;

    public CameraExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
