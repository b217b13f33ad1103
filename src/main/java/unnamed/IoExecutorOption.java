/*
 * Declares the option key, typed to Executor, that config lookups use for the IO executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorOption extends DelegatingLookup {
    public static final OptionKey IO_EXECUTOR_KEY = new OptionKey("camerax.core.io.ioExecutor", Executor.class, null);
}
