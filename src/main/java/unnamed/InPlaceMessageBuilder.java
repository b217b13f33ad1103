/*
 * Builds one keyset message in place: instance is the message under construction, copyOnWrite
 * prepares it for a change, and build hands it out finished.
 */
package unnamed;

public class InPlaceMessageBuilder {
    public Object instance;

    public InPlaceMessageBuilder(Object message) {
        this.instance = message;
    }

    // The message is built in place, so nothing has to be copied before a change.
    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
