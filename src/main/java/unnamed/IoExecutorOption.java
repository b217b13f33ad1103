package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorOption extends DelegatingLookup {
    public static final ConfigOption IO_EXECUTOR_KEY = new ConfigOption("camerax.core.io.ioExecutor", Executor.class, null);
}
