/*
 * Stand-in for the Flutter engine's pointer event id (the host is not served by any registry): the
 * uptime of the MotionEvent it names, which the motion event tracker looks the event up by.
 */
package unnamed;

public final class PointerInputData {
    public final long uptime;

    public PointerInputData(long uptime) {
        this.uptime = uptime;
    }
}
