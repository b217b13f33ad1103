/*
 * Markers a reusable DispatchedContinuation keeps in its state: CLAIMED while a cancellable
 * continuation is taking it over.
 */
package unnamed;

public final class ContinuationMarkers {
    public static final MarkerSymbol CLAIMED = new MarkerSymbol("REUSABLE_CLAIMED");

    private ContinuationMarkers() {
    }
}
