/*
 * Thread named fonts-androidx that sets its own OS priority to 10 when it starts running, then
 * runs the given Runnable.
 */
package unnamed;

import android.os.Process;

public final class FontThread extends Thread {
    public final int priority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Process.setThreadPriority acts on the calling thread, so it has to run here rather than
        // in the constructor.
        Process.setThreadPriority(this.priority);
        super.run();
    }
}
