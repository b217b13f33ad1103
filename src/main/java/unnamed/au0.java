/*
 * Builds one keyset message in place: Y is the message under construction, e prepares it for a
 * change, and b hands it out finished.
 */
package unnamed;

public class au0 {
    public Object Y;

    public au0(Object message) {
        this.Y = message;
    }

    // The message is built in place, so nothing has to be copied before a change.
    public void e() {
    }

    public Object b() {
        return Y;
    }
}
