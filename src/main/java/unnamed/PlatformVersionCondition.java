/*
 * The current wall-clock time under the name the scan task reads it by: TimeSource.now.
 */
package unnamed;

public final class PlatformVersionCondition {
    public static Long now() {
        return TimeSource.now();
    }
}
