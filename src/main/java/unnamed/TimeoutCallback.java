/*
 * Runs once a timed operation has completed.
 */
package unnamed;

public interface TimeoutCallback {
    void onComplete();
}
