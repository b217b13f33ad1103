/*
 * Switches the window's status bar between two looks by changing window flags and the decor view's
 * system UI visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowLightStatusBar extends StatusBarAppearance {
    public final Window window;

    public WindowLightStatusBar(Window window) {
        this.window = window;
    }

    @Override
    public final void setLightStatusBar(boolean dark) {
        Window window = this.window;
        if (dark) {
            // The true branch clears one window flag, adds the Integer.MIN_VALUE flag, and then
            // sets bit 0x2000 while keeping the other visibility bits.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
        } else {
            View decorView = window.getDecorView();
            // -8193 is ~0x2000, so only that bit is cleared; the window flags changed by the true
            // branch stay as they are.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        }
    }
}
