/*
 * Declares the lookup key under which a background Executor option is stored.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Configuration option for the CameraX background executor.
 */
public interface ExecutorConfig extends DelegatingLookup {
    OptionKey BACKGROUND_EXECUTOR = new OptionKey("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
