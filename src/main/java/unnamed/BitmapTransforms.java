/*
 * Applies a decode transform to a bitmap: a null bitmap, a null transform or an identity
 * transform gives the bitmap back as it is; otherwise a filtered, transformed copy replaces it and
 * the source is recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapTransforms {
    private BitmapTransforms() {
    }

    public static Bitmap apply(Bitmap bitmap, Matrix transform) {
        if (bitmap == null || transform == null || transform.isIdentity()) {
            return bitmap;
        }
        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform, true);
        if (transformed != bitmap) {
            bitmap.recycle();
        }
        return transformed;
    }
}
