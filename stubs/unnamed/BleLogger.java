/*
 * Stand-in for the lefu scale SDK's log call under the name BleServiceCallback writes it by; the line
 * goes to Logger2.log.
 */
package unnamed;

public final class BleLogger {
    private BleLogger() {
    }

    public static void log(String message) {
        Logger2.log(message);
    }
}
