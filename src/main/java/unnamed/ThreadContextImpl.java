/*
 * The event loop of the thread it was made for.
 */
package unnamed;

public final class ThreadContextImpl implements ThreadContext {
    public final Thread thread;

    public ThreadContextImpl(Thread thread) {
        this.thread = thread;
    }
}
