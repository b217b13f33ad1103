/*
 * Applies background tints. One shared instance is created on first use.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class TintManager {
    public static TintManager instance;

    private TintManager() {
    }

    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new TintManager();
        }
    }

    /**
     * Tints the drawable with the list's colour for the given state and the tint's mode (SRC_IN
     * when no mode is set). A tint with neither a list nor a mode clears any tint.
     */
    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (!tint.hasTintList && !tint.hasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList list = tint.hasTintList ? tint.tintList : null;
        PorterDuff.Mode mode = tint.hasTintMode && tint.tintMode != null ? tint.tintMode : PorterDuff.Mode.SRC_IN;
        if (list == null) {
            drawable.clearColorFilter();
            return;
        }
        drawable.setColorFilter(new PorterDuffColorFilter(list.getColorForState(state, list.getDefaultColor()), mode));
    }
}
