/*
 * One line of the native ring power log: the event name, its details and the file it belongs to,
 * stamped with the time it was made. Events without a file go to ring-native-power-v1.jsonl.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TelemetryEvent {
    public final String event;
    public final Map details;
    public final String file;
    public final long ts;

    public TelemetryEvent(String event, Map details) {
        this(event, details, "ring-native-power-v1.jsonl");
    }

    public TelemetryEvent(String event, Map details, String file) {
        this.event = event;
        this.details = details;
        this.file = file;
        this.ts = System.currentTimeMillis();
    }

    // One JSON object, as the gap lines of the log: ts, event and source first, then the details.
    public final String serialize() throws JSONException {
        JSONObject json = new JSONObject().put("ts", this.ts).put("event", this.event).put("source", "android_native");
        Iterator iterator = this.details.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            json.put(String.valueOf(entry.getKey()), JSONObject.wrap(entry.getValue()));
        }
        return json.toString();
    }
}
