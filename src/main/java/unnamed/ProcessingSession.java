/*
 * Copies an input into an output on a worker, with a timeout armed on the handler. process moves
 * the bytes; finish reports success to the listener; cleanup closes what the session opened. The
 * error state records whether a failure was already reported.
 */
package unnamed;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ProcessingSession {
    public final SessionListener listener;
    public final Handler handler;
    public final Runnable timeoutRunnable;
    public final TintInfo errorState = new TintInfo();
    public InputSource source;
    public OutputTarget target;
    public boolean released;
    public boolean failed;

    public ProcessingSession(SessionListener listener, Handler handler, Runnable timeoutRunnable) {
        this.listener = listener;
        this.handler = handler;
        this.timeoutRunnable = timeoutRunnable;
    }

    // Reads the whole input, which must be an InputStream, and writes it to the target at once.
    public static void process(InputSource source, OutputTarget target) throws AbortException, IOException {
        if (!(source instanceof InputStream)) {
            throw new AbortException("Unsupported input source: " + source);
        }
        InputStream input = (InputStream) source;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        target.write(bytes.toByteArray());
    }

    public void finish() {
        handler.removeCallbacks(timeoutRunnable);
        cleanup();
        listener.onResult(this, this);
    }

    public void cleanup() {
        released = true;
        source = null;
        target = null;
    }
}
