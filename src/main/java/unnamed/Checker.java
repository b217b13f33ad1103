/*
 * Refusals: failUnsupported for a configuration option that is not supported, reject for an
 * object constructor lookup that found a registration it cannot use.
 */
package unnamed;

public final class Checker {
    private Checker() {
    }

    public static void failUnsupported() {
        throw new UnsupportedOperationException("The fallback option is not supported");
    }

    public static void reject() {
        throw new UnsupportedOperationException("Registered instance creators are not supported");
    }
}
