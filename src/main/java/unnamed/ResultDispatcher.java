/*
 * A Runnable that reads the code from a RequestInfo via RequestHelper.getCode and hands it to the
 * listener, as an error when type is 0 and as a result otherwise.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {

    public final int type;
    public final ResultListener listener;
    public final RequestInfo request;

    public ResultDispatcher(ResultListener listener, RequestHelper helper, RequestInfo request, int type) {
        this.type = type;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                int code = RequestHelper.getCode(this.request);
                this.listener.onError(code);
                return;
            }
            // Every nonzero type lands here, not only 1.
            default: {
                int code = RequestHelper.getCode(this.request);
                this.listener.onResult(code);
                return;
            }
        }
    }
}
