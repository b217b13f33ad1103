/*
 * A retry policy for an initialization task: the time it allows for retries, and whether and when
 * to try again after a failed attempt.
 */
package unnamed;

public interface RetryStrategy {
    long getRetryDelay();

    RetryDecision decide(RetryContext context);
}
