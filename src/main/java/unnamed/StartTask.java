/*
 * Starts a recording on the recorder thread and answers the start call: success when the
 * recording runs, a "record" error with the failure's message otherwise.
 */
package unnamed;

public final class StartTask implements Runnable {
    public final AudioRecorder recorder;
    public final AudioConfig config;
    public final ResultWrapper result;
    public final int kind;

    public StartTask(AudioRecorder recorder, AudioConfig config, ResultWrapper result, int kind) {
        this.recorder = recorder;
        this.config = config;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            recorder.start(config);
            result.success(null);
        } catch (Exception e) {
            result.error("record", e.getMessage(), null);
        }
    }
}
