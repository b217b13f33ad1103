/*
 * Passes the outcome of an emoji font load to the loader callback, as the metadata repository read
 * from the font or as the failure, then shuts the load's executor down.
 */
package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

public final class ListenerBridge {
    public final ResultCallback callback;
    public final ThreadPoolExecutor executor;

    public ListenerBridge(ResultCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Typeface typeface, ByteBuffer font) {
        try {
            callback.onSuccess(new PluginController(typeface, new GlyphSource(font)));
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable failure) {
        try {
            callback.onError(failure);
        } finally {
            executor.shutdown();
        }
    }
}
