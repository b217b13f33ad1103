/*
 * A frame result waiting in a ResultQueue.
 */
package unnamed;

public final class QueuedResult {
    public final FrameResult result;

    public QueuedResult(FrameResult result) {
        this.result = result;
    }
}
