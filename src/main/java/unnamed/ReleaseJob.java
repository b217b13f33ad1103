/*
 * The pending release of an opened camera's holder counter, waiting for a new holder; a holder
 * that comes in first cancels it.
 */
package unnamed;

public final class ReleaseJob extends AwaitState {
    public ReleaseJob() {
        super(true);
    }
}
