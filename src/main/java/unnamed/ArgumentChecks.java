/*
 * Checks under the name SilenceMediaSource uses: require is checkArgument.
 */
package unnamed;

public abstract class ArgumentChecks extends Checks {
    public static void require(boolean condition) {
        checkArgument(condition);
    }
}
