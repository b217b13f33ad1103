/*
 * Hands player events to the registered listeners: dispatch with the stamp of the moment the event
 * happened, send without one. Each event carries the numeric id of its kind.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventCollector {
    public interface Listener {
        void onEvent(EventStamp stamp, int eventId, Object event);
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventStamp createEventStamp() {
        return new EventStamp(SystemClock.elapsedRealtime());
    }

    public void dispatch(EventStamp stamp, int eventId, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(stamp, eventId, event);
        }
    }

    public void send(int eventId, Object event) {
        dispatch(null, eventId, event);
    }
}
