/*
 * Stand-in for the player's DASH media source (the app streams no DASH content): it keeps the
 * server time offset and counts the times the manifest was processed.
 */
package unnamed;

public final class DashMediaSource {
    public long elapsedRealtimeOffsetMs = -9223372036854775807L;
    public int manifestProcessCount;
    public boolean refreshScheduled;

    public void processManifest(boolean scheduleRefresh) {
        manifestProcessCount++;
        refreshScheduled = scheduleRefresh;
    }
}
