/*
 * Builds a retry strategy for an initialization task. Kind 1 is a BackoffPolicy with exponential
 * backoff, and any other kind wraps a kind-1 policy and overrides its final decision.
 */
package unnamed;

public final class InitRetryPolicy implements RetryStrategy {
  public final RetryStrategy delegate;
  public final int kind;

  public InitRetryPolicy(long retryDelay, int type) {
    kind = type;

    // Each non-1 type nests exactly one kind-1 InitRetryPolicy, so construction recurses only one
    // level.
    switch (type) {
      case 1:
        delegate = new BackoffPolicy(retryDelay, new ExponentialBackoff(retryDelay));
        break;
      default:
        delegate = new InitRetryPolicy(retryDelay, 1);
    }
  }

  @Override
  public final long getRetryDelay() {
    switch (kind) {
      default:
        return ((BackoffPolicy) delegate).retryDelay;
      case 0:
        // Kind 0 reads the delay from the BackoffPolicy two levels down.
        return ((BackoffPolicy) ((InitRetryPolicy) delegate).delegate).retryDelay;
    }
  }

  @Override
  public final RetryDecision decide(RetryContext context) {
    RetryDecision decision;
    switch (kind) {
      case 0: {
        // For kind 0, an inner decision to retry becomes DEFAULT_DELAY_RETRY; otherwise the cause
        // is checked before the policy fails.
        if (!((BackoffPolicy) ((InitRetryPolicy) delegate).delegate).decide(context).shouldRetry) {

          Object cause = context.cause;
          if (cause instanceof CameraUnderreportException) {
            Log2.warn("CameraX",
                    "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");

            // When retries are exhausted and the cause reports at least one camera,
            // COMPLETE_WITHOUT_FAILURE is returned after the warning. A count of zero, or any other
            // cause, gives NOT_RETRY.
            if (((CameraUnderreportException) cause).reportedCount > 0) {
              return RetryDecision.COMPLETE_WITHOUT_FAILURE;
            }
          }
          decision = RetryDecision.NOT_RETRY;
        } else {
          decision = RetryDecision.DEFAULT_DELAY_RETRY;
        }
        return decision;
      }
      default:
        return ((BackoffPolicy) delegate).decide(context);
    }
  }
}
