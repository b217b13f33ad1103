/*
 * How a decoded image is to be turned: rotationDegrees clockwise, then transform (null for none).
 */
package unnamed;

import android.graphics.Matrix;

public final class DecodeOptions {
    public int rotationDegrees;
    public Matrix transform;
}
