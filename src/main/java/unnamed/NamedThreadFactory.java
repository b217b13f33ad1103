/*
 * Names each new thread prefix-N, counting from 0.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread from one shared counter.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement keeps numbers unique across concurrent callers: prefix "io" gives
        // "io-0", then "io-1".
        return new Thread(runnable, prefix + "-" + count.getAndIncrement());
    }
}
