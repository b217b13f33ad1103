/*
 * ResultListener that ignores data, header and close events for every stream.
 */
package unnamed;

public final class NoOpListener extends ResultListener {
    @Override
    public final void onDataReceived(int streamID, PayloadSource source) {
    }

    @Override
    public final void onHeadersReceived(int streamID, ContextKey headers) {
    }

    @Override
    public final void onClosed(int streamID){
    }
}
