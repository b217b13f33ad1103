/*
 * A retry policy's answer. For camera initialization, shouldRetry says whether the work is tried
 * again and delayMs after how long: DEFAULT_DELAY_RETRY retries after the default delay, NOT_RETRY
 * and COMPLETE_WITHOUT_FAILURE stop, the latter counting the work as done although the policy gave
 * up. For a failed media load, type names the fallback to take (1 another location, 2 another
 * track) and delayMs how long the failed one stays excluded.
 */
package unnamed;

public final class RetryDecision {
    public static final RetryDecision DEFAULT_DELAY_RETRY = new RetryDecision(true, 500L);
    public static final RetryDecision NOT_RETRY = new RetryDecision(false, 0L);
    public static final RetryDecision COMPLETE_WITHOUT_FAILURE = new RetryDecision(false, 0L);

    public final boolean shouldRetry;
    public final long delayMs;
    public final int type;

    public RetryDecision(boolean shouldRetry, long delayMs) {
        this.shouldRetry = shouldRetry;
        this.delayMs = delayMs;
        this.type = 0;
    }

    public RetryDecision(long delayMs, int type) {
        this.shouldRetry = false;
        this.delayMs = delayMs;
        this.type = type;
    }
}
