/*
 * A dispatcher that can resume a suspended continuation after a delay.
 */
package unnamed;

public interface Delayer {
    // Resumes continuation with Unit after delayMillis milliseconds.
    void scheduleResume(long delayMillis, SuspendedContinuation continuation);
}
