/*
 * A player event for its listeners, named by its numeric kind.
 */
package unnamed;

public final class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
