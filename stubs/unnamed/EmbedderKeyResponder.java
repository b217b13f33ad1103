/*
 * Stand-in for the Flutter engine's embedder key responder (the host is not served by any
 * registry). pressedKeys maps each physical key that is down to its logical key; the keyboard
 * channel answers getKeyboardState with a read-only view of it.
 */
package unnamed;

import java.util.HashMap;

public final class EmbedderKeyResponder implements KeyResponder {
    public final HashMap<Long, Long> pressedKeys = new HashMap<>();
}
