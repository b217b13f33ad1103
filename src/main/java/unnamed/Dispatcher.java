/*
 * Delivers events on its handler's thread to one listener: media source events through the event
 * tasks, and single payloads through dispatch.
 */
package unnamed;

import android.os.Handler;

public final class Dispatcher {
    public final Handler handler;
    public final Object listener;

    public Dispatcher(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void dispatch(Object payload) {
        ((NotifyListener) listener).onValue(payload);
    }
}
