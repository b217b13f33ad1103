/*
 * The executor that deferred requests are submitted to: one background thread, as ExecutorFactory
 * makes it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public abstract class Executors {
    public static final ExecutorService executor = ExecutorFactory.create();
}
