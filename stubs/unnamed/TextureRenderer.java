/*
 * Stand-in for the Flutter engine's event-channel stream handler (the host is not served by any
 * registry): told when the Dart side starts listening, with the sink that takes the events, and
 * when it stops. Handlers name the start method onListen or setChannelHandler; the defaults pass
 * a start on from one name to the next, so the channel reaches whichever one a handler has.
 */
package unnamed;

public interface TextureRenderer {
    default void onListen(CallbackSlot sink) {
        setChannelHandler(sink);
    }

    default void setChannelHandler(CallbackSlot sink) {
        throw new UnsupportedOperationException("not a stream handler");
    }

    void onCancel();
}
