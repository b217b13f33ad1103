/*
 * Loads the emoji font from a font provider on the executor set under lock, and hands the font's
 * typeface and bytes, or the failure, to each listener added.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.Executor;

public final class ProviderImpl {
    /**
     * Guards only executor, which addListener reads under it.
     */
    public final Object lock = new Object();
    public final Context context;
    public final String authority;
    public final String packageName;
    /**
     * Must be set before addListener is called, or target.execute throws NullPointerException on
     * the caller's thread.
     */
    public Executor executor;

    public ProviderImpl(Context context, String authority, String packageName) {
        this.context = context;
        this.authority = authority;
        this.packageName = packageName;
    }

    public void addListener(ListenerBridge listener) {
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        // The font loads on the executor's thread. Any Throwable reaches onFailed, including one
        // thrown by onLoaded itself.
        target.execute(() -> {
            try {
                load(listener);
            } catch (Throwable failure) {
                listener.onFailed(failure);
            }
        });
    }

    private void load(ListenerBridge listener) throws Exception {
        // Below API 26 the request fails through onFailed rather than reaching FontsContract.
        if (Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("Font providers need API 26");
        }
        FontRequest request = new FontRequest(authority, packageName, "emojicompat-emoji-font");
        // Blocks the executor thread, with no cancellation signal.
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        // A result with status OK but no fonts still fails, as "fetchFonts failed (0)".
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        // Only the first font is used. The resources close in reverse order once onLoaded returns.
        // The mapped buffer stays valid after the channel closes.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(result.getFonts()[0].getUri(), "r", null);
                FileInputStream input = new FileInputStream(descriptor.getFileDescriptor());
                FileChannel channel = input.getChannel()) {
            Typeface typeface = new Typeface.Builder(descriptor.getFileDescriptor()).build();
            ByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            listener.onLoaded(typeface, buffer);
        }
    }
}
