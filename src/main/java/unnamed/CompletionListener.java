/*
 * Drops a finished call's completer from the dispatcher's listener map, where
 * ListenerTaskCall.notifyListener recorded it.
 */
package unnamed;

import java.util.Map;

public final class CompletionListener {
    public final EventDispatcher dispatcher;
    public final TaskCompleter completer;

    public CompletionListener(EventDispatcher dispatcher, TaskCompleter completer) {
        this.dispatcher = dispatcher;
        this.completer = completer;
    }

    public void onComplete(TaskCompleter.Task task) {
        Map map = (Map) dispatcher.listeners;
        synchronized (map) {
            map.remove(completer);
        }
    }
}
