/*
 * What sends messages to the Dart side: the host messenger.
 */
package unnamed;

public interface MessageSender {
}
