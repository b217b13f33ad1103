/*
 * Stand-in for the Flutter engine's keyboard manager (the host is not served by any registry): the
 * key responders in the order they are asked; the first is the EmbedderKeyResponder.
 */
package unnamed;

public final class KeyboardManager {
    public final KeyResponder[] responders;

    public KeyboardManager(KeyResponder[] responders) {
        this.responders = responders;
    }
}
