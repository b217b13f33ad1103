/*
 * One holder's reference to a shared stream result. acquire gives another holder its own
 * reference (null once the result is closed), and close lets this reference go, once; the result
 * itself is closed with the last reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ClosableResult implements ResultHandle, AutoCloseable {
    public final ResultHandle handle;
    public final ResultCloser closer;
    private final AtomicBoolean closed = new AtomicBoolean();

    public ClosableResult(ResultHandle handle, ResultCloser closer) {
        this.handle = handle;
        this.closer = closer;
    }

    public final ClosableResult acquire() {
        return closer.retain() ? new ClosableResult(handle, closer) : null;
    }

    @Override
    public final void close() {
        if (closed.compareAndSet(false, true)) {
            closer.release();
        }
    }
}
