/*
 * Sends a map to the Dart side on the thread it runs on (kind 2: through the event sink the
 * scanner's stream handler keeps in primary, when the Dart side listens).
 */
package unnamed;

import java.util.Map;

public final class MapPoster implements Runnable {
    public final int kind;
    public final ScratchBuffer owner;
    public final Map map;

    public MapPoster(int kind, ScratchBuffer owner, Map map) {
        this.kind = kind;
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void run() {
        CallbackSlot sink = (CallbackSlot) owner.primary;
        if (sink != null) {
            sink.success(map);
        }
    }
}
