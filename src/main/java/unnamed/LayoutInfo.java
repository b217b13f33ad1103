/*
 * The layout of a window: its display features (folds and hinges), in the order reported.
 */
package unnamed;

import java.util.List;

public interface LayoutInfo {
    List getDisplayFeatures();
}
