/*
 * Declares the lookup key under which a background Executor option is stored.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Configuration option for the CameraX background executor.
 */
public interface ExecutorConfig extends DelegatingLookup {
    Option BACKGROUND_EXECUTOR = new Option("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
