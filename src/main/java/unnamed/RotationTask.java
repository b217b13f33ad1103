/*
 * Hands a rotation to its receiver when run (on the thread it is posted to). kind -1 is the
 * plain hand-over.
 */
package unnamed;

public final class RotationTask implements Runnable {
    public final RotationReceiver receiver;
    public final int degrees;
    public final int kind;

    public RotationTask(RotationReceiver receiver, int degrees, int kind) {
        this.receiver = receiver;
        this.degrees = degrees;
        this.kind = kind;
    }

    @Override
    public void run() {
        receiver.onRotationChanged(degrees);
    }
}
