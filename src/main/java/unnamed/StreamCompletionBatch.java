/*
 * Marks a StreamBatch done once its outputs are written; complete takes effect once.
 */
package unnamed;

public final class StreamCompletionBatch {
    public final StreamBatch batch;
    public boolean completed;

    public StreamCompletionBatch(StreamBatch batch) {
        this.batch = batch;
    }

    public void complete() {
        this.completed = true;
    }
}
