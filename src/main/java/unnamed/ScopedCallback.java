/*
 * A stream handler that keeps the event sink under setCallback while the Dart side listens and
 * drops it on cancel.
 */
package unnamed;

public interface ScopedCallback extends TextureRenderer {
    void setCallback(CallbackSlot callbackSlot);

    @Override
    default void setChannelHandler(CallbackSlot sink) {
        setCallback(sink);
    }
}
