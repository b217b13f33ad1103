/*
 * Reads the current window's insets through the context's WindowManager and converts them with
 * ConnectionState.fromWindowInsets, passing null as the second argument.
 */
package unnamed;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;

public final class WindowInsetsProvider {
    public static final WindowInsetsProvider INSTANCE = new WindowInsetsProvider();

    public final ConnectionState computeWindowInsets(Context context) {
        context.getClass();
        // WindowManager.getCurrentWindowMetrics exists from API level 30, so callers need Android
        // 11 or later. A null context has already thrown via getClass above.
        WindowInsets windowInsets = context.getSystemService(WindowManager.class).getCurrentWindowMetrics()
                .getWindowInsets();
        windowInsets.getClass();
        return ConnectionState.fromWindowInsets(windowInsets, null);
    }
}
