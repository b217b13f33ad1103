/*
 * Told how a processing session ended: FailedResult, AbortedResult.INSTANCE, or the session's own
 * result when it finished.
 */
package unnamed;

public interface SessionListener {
    void onResult(ProcessingSession session, Object result);
}
