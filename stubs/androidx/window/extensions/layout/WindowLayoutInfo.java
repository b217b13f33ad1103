/*
 * Stand-in for the Jetpack WindowManager extensions' WindowLayoutInfo (androidx.window.extensions,
 * shipped on the device, not served by a registry): the display features (folds, hinges) of a
 * window, as the device reports them.
 */
package androidx.window.extensions.layout;

import java.util.ArrayList;
import java.util.List;

public class WindowLayoutInfo {
    private final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = new ArrayList(displayFeatures);
    }

    public List getDisplayFeatures() {
        return new ArrayList(displayFeatures);
    }
}
