/*
 * Calls that exist from API 28 on.
 */
package unnamed;

import android.graphics.drawable.Icon;

public final class Api28Helper {
    private Api28Helper() {
    }

    // The type of a platform Icon, such as Icon.TYPE_RESOURCE (2).
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }
}
