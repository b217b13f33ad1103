/*
 * Window helpers: setDecorFitsSystemWindows lets the content draw behind the system bars (false)
 * or keeps it inside them (true).
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowCompat {
    private static final int EDGE_TO_EDGE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    private WindowCompat() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~EDGE_TO_EDGE_FLAGS : flags | EDGE_TO_EDGE_FLAGS);
    }
}
