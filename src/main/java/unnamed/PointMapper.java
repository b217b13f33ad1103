/*
 * Turns the point at an index of a source into a PointF.
 */
package unnamed;

import android.graphics.PointF;

public interface PointMapper {
    PointF toPointF(PointSource source, int index);
}
