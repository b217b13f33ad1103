/*
 * A retry policy that allows retryDelay milliseconds in all and spaces its retries by the backoff
 * it is given.
 */
package unnamed;

public final class BackoffPolicy implements RetryStrategy {
    public final long retryDelay;
    public final ExponentialBackoff backoff;

    public BackoffPolicy(long retryDelay, ExponentialBackoff backoff) {
        this.retryDelay = retryDelay;
        this.backoff = backoff;
    }

    @Override
    public final long getRetryDelay() {
        return this.retryDelay;
    }

    @Override
    public final RetryDecision decide(RetryContext context) {
        return this.backoff.next();
    }
}
