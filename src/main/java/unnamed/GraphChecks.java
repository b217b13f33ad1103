/*
 * Reports a graph state that should not occur.
 */
package unnamed;

public final class GraphChecks {
    private GraphChecks() {
    }

    public static void reportUnexpected() {
        throw new IllegalStateException("Unexpected override supplier in the camera graph.");
    }
}
