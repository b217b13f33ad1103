/*
 * The camera jobs ActiveCamera launches, picked by kind. Kind 0 (on the ActiveCamera) makes the
 * camera's hold counter let go once the camera starts closing. Kind 11 (on the camera's dispatcher
 * and a session) connects the session to the camera, unless it was closed meanwhile.
 */
package unnamed;

import kotlin.Unit;

public final class CameraTask implements SuspendFunction2 {
    public final Object first;
    public final Object second;
    public final Object completion;
    public final int kind;

    public CameraTask(Object first, Object completion, int kind) {
        this(first, null, completion, kind);
    }

    public CameraTask(Object first, Object second, Object completion, int kind) {
        this.first = first;
        this.second = second;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 0) {
            ActiveCamera camera = (ActiveCamera) first;
            camera.cameraSource.whenClosing(camera.refCounter::release);
        } else {
            CameraSession session = (CameraSession) second;
            synchronized (session.lock) {
                if (!session.closed) {
                    session.dispatcher = (TaskDispatcher) first;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
