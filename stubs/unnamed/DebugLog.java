/*
 * Stand-in for the lefu scale SDK's log call under the name DeviceCommands writes it by; the
 * line goes to Logger2.log.
 */
package unnamed;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Logger2.log(message);
    }
}
