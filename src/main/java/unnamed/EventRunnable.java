/*
 * Sends one playback event to the Dart side through the player's event sink, on the thread it is
 * posted to. The event is a map of the event name, the session id and, when given, data. Without
 * a listening sink the event is dropped.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EventRunnable implements Runnable {
    public final PcmPlaybackPlayer player;
    public final Object data;
    public final String sessionId;
    public final String event;
    public final int kind;

    public EventRunnable(PcmPlaybackPlayer player, Object data, String sessionId, String event, int kind) {
        this.player = player;
        this.data = data;
        this.sessionId = sessionId;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        CallbackSlot sink = player.eventSink;
        if (sink == null) {
            return;
        }
        LinkedHashMap map = new LinkedHashMap();
        map.put("event", event);
        map.put("sessionId", sessionId);
        if (data != null) {
            map.put("data", data);
        }
        sink.success(map);
    }
}
