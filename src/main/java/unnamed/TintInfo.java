/*
 * A background tint: the colour list and blend mode, each with a flag telling whether it is set.
 * handled marks an error state that has already been reported.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
    public boolean handled;
}
