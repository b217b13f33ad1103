/*
 * What the camera threads are made from: the thread options bundle (an Options, whose executor,
 * when set, is used instead of a new thread) and the Android thread priority for new threads.
 */
package unnamed;

public final class ThreadSettings {
    public final ScopedMap config;
    public final int priority;

    public ThreadSettings(ScopedMap config, int priority) {
        this.config = config;
        this.priority = priority;
    }
}
