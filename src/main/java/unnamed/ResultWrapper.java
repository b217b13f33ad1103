/*
 * Wraps a value. Wrapping a channel result, it answers it on the main thread, whatever thread
 * the recorder work ran on. Wrapping anything else, it is the value that completes a deferred.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ResultWrapper implements MethodResult {
    public final Object value;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ResultWrapper(Object value) {
        this.value = value;
    }

    @Override
    public void success(Object result) {
        mainHandler.post(() -> ((MethodResult) value).success(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        mainHandler.post(() -> ((MethodResult) value).error(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        mainHandler.post(() -> ((MethodResult) value).notImplemented());
    }
}
