/*
 * Checks under the name the stream readers use: assertNotNull is checkNotNull.
 */
package unnamed;

public abstract class NullChecks extends Checks {
    public static void assertNotNull(Object value) {
        checkNotNull(value);
    }
}
