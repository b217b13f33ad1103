/*
 * Spaces retries exponentially: the first waits DEFAULT_DELAY_RETRY's delay (500 ms) and each later
 * one twice the one before. Once the waits would add up to more than limitMs it answers NOT_RETRY.
 */
package unnamed;

public final class ExponentialBackoff {
    public final long limitMs;
    private long waitedMs;
    private int attempts;

    public ExponentialBackoff(long limitMs) {
        this.limitMs = limitMs;
    }

    public final synchronized RetryDecision next() {
        long delay = RetryDecision.DEFAULT_DELAY_RETRY.delayMs << Math.min(this.attempts, 30);
        if (this.waitedMs + delay > this.limitMs) {
            return RetryDecision.NOT_RETRY;
        }
        this.waitedMs += delay;
        this.attempts++;
        return new RetryDecision(true, delay);
    }
}
