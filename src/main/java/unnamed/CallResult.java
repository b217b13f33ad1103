/*
 * Answers one PCM playback call at most once, through the ResultCallback it wraps: complete with
 * null is success, any other code an error with that code. error(code) is the same as complete.
 * As a MethodResult it forwards success and error to the callback, also at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallResult implements MethodResult {
    public final ResultCallback callback;
    private final AtomicBoolean answered = new AtomicBoolean(false);

    public CallResult(ResultCallback callback) {
        this.callback = callback;
    }

    public void complete(String code) {
        if (code == null) {
            success(null);
        } else {
            error(code, null, null);
        }
    }

    public void error(String code) {
        complete(code);
    }

    @Override
    public void success(Object result) {
        if (answered.compareAndSet(false, true)) {
            callback.onResult(result);
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        if (answered.compareAndSet(false, true)) {
            callback.onError(errorCode, errorMessage, errorDetails);
        }
    }

    @Override
    public void notImplemented() {
        error("notImplemented", null, null);
    }
}
