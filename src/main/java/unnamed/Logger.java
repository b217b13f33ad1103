/*
 * Error logging and null reports for the callers that share this name, and (built with a kind and
 * a callback) the listener of the answer to a WebViewClient callback sent to the Flutter side:
 * kind 0 for onReceivedClientCertRequest, any other for requestLoading. An answer of one element
 * is a success, a longer list carries the error code, message and details, and anything else
 * means the channel could not be reached.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Logger implements ReplyListener {
    public final int kind;
    public final Function1 callback;

    public Logger(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void reply(Object reply) {
        if (reply instanceof List) {
            List answer = (List) reply;
            if (answer.size() > 1) {
                this.callback.invoke(ResultKt.createFailure(new KeyedException((String) answer.get(0), (String) answer.get(1), answer.get(2))));
            } else {
                this.callback.invoke(Unit.INSTANCE);
            }
            return;
        }
        String channel = this.kind == 0
                ? "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest"
                : "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading";
        this.callback.invoke(ResultKt.createFailure(new KeyedException("channel-error", "Unable to establish connection on channel: '" + channel + "'.", "")));
    }

    public static void logError(Throwable error) {
        Log.e("Logger", String.valueOf(error.getMessage()), error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Logger", message, error);
    }

    // A required value was null.
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
