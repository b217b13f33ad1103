/*
 * Disposes of a recorder on its thread: any recording is cancelled and its output deleted, the
 * thread stops, and the dispose call is answered.
 */
package unnamed;

public final class CancelTask implements Runnable {
    public final int kind;
    public final AudioRecorder recorder;
    public final ResultWrapper result;

    public CancelTask(int kind, AudioRecorder recorder, ResultWrapper result) {
        this.kind = kind;
        this.recorder = recorder;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            recorder.cancel();
        } catch (Exception e) {
            // Disposal goes on even if the recording could not be cancelled cleanly.
        }
        recorder.recorderThread.quit();
        result.success(null);
    }
}
