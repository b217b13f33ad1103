/*
 * The surface producers a capture set up, which must be closed with it.
 */
package unnamed;

import java.util.ArrayList;

public final class SurfaceSettings {
    public final ArrayList producers = new ArrayList();
}
