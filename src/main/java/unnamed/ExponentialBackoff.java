/*
 * Spaces retries exponentially: the first waits DONE's delay (500 ms) and each later one twice the
 * one before. Once the waits would add up to more than limitMs it answers FAIL.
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
        long delay = RetryDecision.DONE.delayMs << Math.min(this.attempts, 30);
        if (this.waitedMs + delay > this.limitMs) {
            return RetryDecision.FAIL;
        }
        this.waitedMs += delay;
        this.attempts++;
        return new RetryDecision(true, delay);
    }
}
