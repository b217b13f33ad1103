/*
 * Stand-in for the Flutter engine's key event responder (the host is not served by any registry):
 * one of the responders a KeyboardManager asks in turn.
 */
package unnamed;

public interface KeyResponder {
}
