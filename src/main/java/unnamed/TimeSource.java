/*
 * A clock read in wall-clock milliseconds. The static helpers give the current time directly, as a
 * boxed value for event maps or as a primitive.
 */
package unnamed;

public interface TimeSource {
    long getCurrentTime();

    static Long now() {
        return System.currentTimeMillis();
    }

    static long nowMillis() {
        return System.currentTimeMillis();
    }
}
