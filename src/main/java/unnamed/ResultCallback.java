/*
 * Callback for the answer of a platform call, chosen by kind. Kind 6 answers a PCM playback call:
 * first is the PcmPlaybackPlayer, second the MethodResult, and the answer is posted to the
 * player's main handler. The MethodResult kinds 2 to 5 (scale settings) answer their result
 * directly. It also receives either a PluginController (an emoji metadata repository) on success
 * or a Throwable, a role no kind here fills.
 */
package unnamed;

public class ResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ResultCallback(MethodResult result, int kind) {
        this(kind, null, result);
    }

    public void onSuccess(PluginController pluginController) {
        throw new UnsupportedOperationException("not a loader callback");
    }

    public void onError(Throwable th) {
        throw new UnsupportedOperationException("not a loader callback");
    }

    public void onResult(Object result) {
        MethodResult methodResult = (MethodResult) second;
        if (kind == 6) {
            ((PcmPlaybackPlayer) first).mainHandler.post(() -> methodResult.success(result));
        } else {
            methodResult.success(result);
        }
    }

    public void onComplete() {
        onResult(null);
    }

    public void onError(String code, String message, Object details) {
        MethodResult methodResult = (MethodResult) second;
        if (kind == 6) {
            ((PcmPlaybackPlayer) first).mainHandler.post(() -> methodResult.error(code, message, details));
        } else {
            methodResult.error(code, message, details);
        }
    }
}
