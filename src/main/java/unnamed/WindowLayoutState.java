/*
 * The layout of a window as the app sees it: the display features the device reported for it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class WindowLayoutState implements LayoutInfo {
    public final List displayFeatures;

    public WindowLayoutState(List displayFeatures) {
        this.displayFeatures = Collections.unmodifiableList(displayFeatures);
    }

    @Override
    public List getDisplayFeatures() {
        return this.displayFeatures;
    }
}
