/*
 * The offset between the device's elapsed realtime and network time, once an SNTP query has set
 * it. Read under valueLock so the flag and the offset match.
 */
package unnamed;

public final class SntpClient {
    public static final Object valueLock = new Object();
    public static boolean isInitialized;
    public static long elapsedRealtimeOffsetMs;

    private SntpClient() {
    }
}
