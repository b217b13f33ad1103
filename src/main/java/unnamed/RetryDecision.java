/*
 * A retry policy's answer. For camera initialization, succeeded says whether the work is tried
 * again and delayMs after how long: DONE retries after the default delay, FAIL and RETRY stop,
 * RETRY counting the work as done although the policy gave up. For a failed media load, type names
 * the fallback to take (1 another location, 2 another track) and delayMs how long the failed one
 * stays excluded.
 */
package unnamed;

public final class RetryDecision {
    public static final RetryDecision DONE = new RetryDecision(true, 500L);
    public static final RetryDecision FAIL = new RetryDecision(false, 0L);
    public static final RetryDecision RETRY = new RetryDecision(false, 0L);

    public final boolean succeeded;
    public final long delayMs;
    public final int type;

    public RetryDecision(boolean succeeded, long delayMs) {
        this.succeeded = succeeded;
        this.delayMs = delayMs;
        this.type = 0;
    }

    public RetryDecision(long delayMs, int type) {
        this.succeeded = false;
        this.delayMs = delayMs;
        this.type = type;
    }
}
