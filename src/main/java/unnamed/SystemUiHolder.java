/*
 * Two roles. Built on an activity it is the platform plugin's system UI state: the requested
 * system UI visibility flags, the edge-to-edge flag and the last system chrome style, which
 * updateSystemUiOverlays applies to the window. Built on a scope and a release action it counts
 * the holders of a shared camera: the action runs when the last holder lets go, or at once when
 * the camera itself is released.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;

public final class SystemUiHolder {
    public final Object activity;
    public int systemUiVisibility;
    public boolean edgeToEdge;
    public Object currentTheme;

    public final Object lock = new Object();
    public final Object scope;
    public final Object releaseAction;
    public boolean closed;
    public int count;
    public Object pendingJob;

    public SystemUiHolder(Activity activity) {
        this.activity = activity;
        this.scope = null;
        this.releaseAction = null;
        this.systemUiVisibility = 1280;
    }

    public SystemUiHolder(Object scope, Object releaseAction) {
        this.activity = null;
        this.scope = scope;
        this.releaseAction = releaseAction;
    }

    public void updateSystemUiOverlays() {
        ((Activity) activity).getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        if (currentTheme != null) {
            applyTheme((SystemChromeStyle) currentTheme);
        }
    }

    // Colors left null keep the window's current ones.
    public void applyTheme(SystemChromeStyle style) {
        Window window = ((Activity) activity).getWindow();
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.systemNavigationBarColor != null) {
            window.setNavigationBarColor(style.systemNavigationBarColor);
        }
        this.currentTheme = style;
    }

    // Drops one holder; the last one out closes the counter and runs the release action.
    public void releaseHolder() {
        synchronized (lock) {
            if (closed || count == 0 || --count != 0) {
                return;
            }
        }
        release();
    }

    // Closes the counter now, whatever is still held (the camera is released or closing): no
    // holder is handed out any more, and the release action runs once.
    public void release() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
        }
        ((Runnable) releaseAction).run();
    }
}
