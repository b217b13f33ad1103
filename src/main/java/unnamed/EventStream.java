/*
 * The ring's event channel handler: while the Dart side listens, callback holds the sink that
 * RingBridge's events go to. Each time listening starts the onListen action runs, which resends a
 * pending guardian stop.
 */
package unnamed;

public final class EventStream implements TextureRenderer {
    public final CommandCallback onListen;
    public volatile CallbackSlot callback;

    public EventStream(CommandCallback onListen) {
        this.onListen = onListen;
    }

    @Override
    public void onListen(CallbackSlot sink) {
        callback = sink;
        onListen.invoke();
    }

    @Override
    public void onCancel() {
        callback = null;
    }
}
