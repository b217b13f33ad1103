/*
 * Cancellation signal naming the flow collector whose stop it marks; it carries the fixed message
 * "Flow was aborted, no more elements needed".
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
  public final transient FlowCollector owner;
  public AbortFlowException(FlowCollector owner) {
    super("Flow was aborted, no more elements needed");
    this.owner = owner;
  }

  /**
   * Replaces the stack trace with an empty array and skips the usual capture, so the exception is
   * cheap to build.
   */
  public Throwable fillInStackTrace() {
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
