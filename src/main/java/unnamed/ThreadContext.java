/*
 * The event loop of one thread, as ThreadLocalHolder keeps it for the current thread.
 */
package unnamed;

public interface ThreadContext {
}
