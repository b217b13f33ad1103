/*
 * Base of the listeners that hear how a request, stream or command ends. Every callback does
 * nothing here; a subclass overrides the events of its role. Built on a source object it serves
 * as the completion callback of one platform call.
 */
package unnamed;

public class ResultListener {
    public final Object source;

    public ResultListener() {
        this.source = null;
    }

    public ResultListener(Object source) {
        this.source = source;
    }

    public void onResult(Object result) {
    }

    public void onError(int status) {
    }

    public void onSuccess(Request2 request, ReplyHandle replyHandle) {
    }

    public void onFailure(Request2 request, ContinuationInterceptorKey key) {
    }

    public void onDataReceived(int streamId, FrameResult result) {
    }

    public void onDataReceived(int streamId, PayloadSource source) {
    }

    public void onHeadersReceived(int streamId, ContinuationInterceptorKey headers) {
    }

    public void onHeadersReceived(int streamId, ContextKey headers) {
    }

    public void onProgress(int elapsed, int totalDuration) {
    }

    public void onClosed(int status) {
    }
}
