/*
 * An opened camera device: its id, the dispatcher its work runs on and the device itself.
 * shutdown closes the device on that dispatcher and tells everyone waiting for the camera to
 * close; whenClosing adds such a waiter, or runs it at once when the camera is already closing.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;

public final class CameraSourceHandle {
    public final Object id;
    public final TaskDispatcher dispatcher;
    public final CameraDevice device;
    private final ArrayList<Runnable> closingListeners = new ArrayList<>();
    private boolean closing;

    public CameraSourceHandle(Object id, TaskDispatcher dispatcher, CameraDevice device) {
        this.id = id;
        this.dispatcher = dispatcher;
        this.device = device;
    }

    public void whenClosing(Runnable listener) {
        synchronized (closingListeners) {
            if (!closing) {
                closingListeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public void shutdown() {
        ArrayList<Runnable> listeners;
        synchronized (closingListeners) {
            if (closing) {
                return;
            }
            closing = true;
            listeners = new ArrayList<>(closingListeners);
            closingListeners.clear();
        }
        if (device != null) {
            dispatcher.execute(device::close);
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
