/*
 * Closes a shared result when its last holder lets go: it starts with one holder, retain adds one
 * (false once the result was closed), and release drops one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ResultCloser {
    public final ResultHandle handle;
    private final AtomicInteger holders = new AtomicInteger(1);

    public ResultCloser(ResultHandle handle) {
        this.handle = handle;
    }

    public final boolean retain() {
        while (true) {
            int count = holders.get();
            if (count == 0) {
                return false;
            }
            if (holders.compareAndSet(count, count + 1)) {
                return true;
            }
        }
    }

    public final void release() {
        if (holders.decrementAndGet() == 0 && handle instanceof AutoCloseable) {
            try {
                ((AutoCloseable) handle).close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
