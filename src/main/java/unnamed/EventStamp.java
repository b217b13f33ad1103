/*
 * When a player event happened, in elapsed realtime milliseconds.
 */
package unnamed;

public final class EventStamp {
    public final long realtimeMs;

    public EventStamp(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
