/*
 * Releases one thread resource that ThreadProvider created. Kind 11 quits a HandlerThread once its
 * queued messages are handled; kind 12 shuts an executor service down after its queued tasks.
 */
package unnamed;

import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;

public final class CleanupAction implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 11) {
            ((HandlerThread) target).quitSafely();
        } else {
            ((ExecutorService) target).shutdown();
        }
    }
}
