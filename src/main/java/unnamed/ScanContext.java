/*
 * What a scan session runs on: the executor its pending request is submitted to.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ScanContext {
    public final Executor executor;

    public ScanContext(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
