/*
 * Passes the process lifecycle events on to its observers, remembering the last one.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleDispatcher {
    // Hears each process lifecycle event.
    public interface Observer {
        void onEvent(LifecycleEvent event);
    }

    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    public LifecycleEvent lastEvent;

    public void handleEvent(LifecycleEvent event) {
        lastEvent = event;
        for (Observer observer : observers) {
            observer.onEvent(event);
        }
    }
}
