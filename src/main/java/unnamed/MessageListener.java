/*
 * Told each text message a settings store passes on.
 */
package unnamed;

public interface MessageListener {
    void onMessage(String message);
}
