/*
 * Delivers a renderer error to the listener of the renderer's event dispatcher (a holder with the
 * handler in primary and the listener in secondary); kind is the event id.
 */
package unnamed;

public final class ErrorTask implements Runnable {
    public final MultiPurposeHolder dispatcher;
    public final Exception error;
    public final int kind;

    public ErrorTask(MultiPurposeHolder dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        RendererListener listener = (RendererListener) dispatcher.secondary;
        if (listener != null) {
            listener.onRendererEvent(kind, error);
        }
    }
}
