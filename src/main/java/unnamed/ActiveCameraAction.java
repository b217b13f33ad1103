/*
 * The release action of an ActiveCamera's holder counter. Kind 0 runs when the last holder has
 * released the camera and asks the close listener to close it.
 */
package unnamed;

public final class ActiveCameraAction implements Runnable {
    public final int kind;
    public final CloseListener listener;
    public final ActiveCamera camera;

    public ActiveCameraAction(int kind, CloseListener listener, ActiveCamera camera) {
        this.kind = kind;
        this.listener = listener;
        this.camera = camera;
    }

    @Override
    public void run() {
        listener.onClose(camera);
    }
}
