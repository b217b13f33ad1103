/*
 * Turns the window layout the device's extensions report into the app's WindowLayoutState.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;

public final class WindowLayoutMapper {
    private WindowLayoutMapper() {
    }

    public static WindowLayoutState map(Context context, WindowLayoutInfo info) {
        return new WindowLayoutState(new ArrayList(info.getDisplayFeatures()));
    }
}
