/*
 * Makes thread factories that name their threads after a prefix and a running number.
 */
package unnamed;

public final class ThreadNames {
    public static final ThreadNames INSTANCE = new ThreadNames();

    private ThreadNames() {
    }

    public static NamedThreadFactory factoryFor(ThreadNames names, String prefix) {
        return new NamedThreadFactory(prefix);
    }
}
