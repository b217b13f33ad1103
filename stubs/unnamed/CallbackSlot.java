/*
 * Stand-in for the Flutter engine's event sink (the host is not served by any registry): the end
 * of an event channel that a stream handler is given on listen. success delivers one event to the
 * Dart side (send is the same under the name the ring code uses), runCallback an error event, and
 * endOfStream closes the stream.
 */
package unnamed;

public interface CallbackSlot {
    void success(Object event);

    void runCallback(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();

    default void send(Object event) {
        success(event);
    }
}
