/*
 * A surface that is provided later, with its format and size. Closing it completes its
 * termination future, which is when its producer may be released.
 */
package unnamed;

import android.util.Size;

public abstract class DeferredSurface {
    public final int format;
    public final Size size;
    public final PendingResult terminationFuture = new PendingResult();
    public boolean closed;

    public DeferredSurface(int format, Size size) {
        this.format = format;
        this.size = size;
    }

    public abstract PendingResult getSurface();

    public void close() {
        if (!closed) {
            closed = true;
            terminationFuture.set(null);
        }
    }
}
