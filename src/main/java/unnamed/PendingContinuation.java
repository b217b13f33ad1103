/*
 * A suspended caller waiting for a value; resume hands it the value, with what to run should the
 * caller be cancelled meanwhile (null for nothing).
 */
package unnamed;

public interface PendingContinuation {
    void resume(Object value, Object onCancellation);
}
