/*
 * Passes a write's result on to a history read (kind 9): a request that could not be sent ends
 * the RecordResultHandler's read.
 */
package unnamed;

public final class CallbackAdapter implements ResultCallback2 {
    public final int kind;
    public final RecordResultHandler handler;

    public CallbackAdapter(int kind, RecordResultHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onResult(ConnectionState state) {
        handler.onResult(state);
    }
}
