/*
 * Static lock object with a shared initialized flag and counter.
 */
package unnamed;

public abstract class SyncState2 {
    public static final Object lock = new Object();
    public static boolean initialized;
    public static int counter;
}
