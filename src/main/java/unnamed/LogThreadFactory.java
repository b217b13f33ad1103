/*
 * Makes the one daemon thread that writes the native ring power log, so a pending flush never
 * keeps the process alive.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class LogThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "RingNativePowerLog");
        thread.setDaemon(true);
        return thread;
    }
}
