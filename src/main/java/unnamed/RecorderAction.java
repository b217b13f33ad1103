/*
 * One recorder operation, run on the recorder thread, whose value answers the call: 0 stop
 * (the output path), 1 resume, 2 isRecording, 3 isPaused, 4 cancel, 5 getAmplitude (a map of
 * the current and highest level in dBFS), 6 pause.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RecorderAction implements Callable<Object> {
    public final AudioRecorder recorder;
    public final int op;

    public RecorderAction(AudioRecorder recorder, int op) {
        this.recorder = recorder;
        this.op = op;
    }

    @Override
    public Object call() throws Exception {
        switch (op) {
            case 0:
                return recorder.stop();
            case 1:
                recorder.resume();
                return null;
            case 2:
                return recorder.isRecording();
            case 3:
                return recorder.isPaused();
            case 4:
                recorder.cancel();
                return null;
            case 5:
                return recorder.getAmplitude();
            default:
                recorder.pause();
                return null;
        }
    }
}
