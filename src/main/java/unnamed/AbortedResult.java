/*
 * The result of a processing session that was aborted.
 */
package unnamed;

public final class AbortedResult {
    public static final AbortedResult INSTANCE = new AbortedResult();

    private AbortedResult() {
    }
}
