/*
 * Stand-in for androidx.core's IconCompat (the code names it by its shipped member names, which
 * no served artifact exposes): an icon of a type a (2 a drawable resource; -1 a platform Icon held
 * in b), made from a resource by c, whose resource id d gives.
 */
package androidx.core.graphics.drawable;

import android.graphics.drawable.Icon;

public class IconCompat {
    public int a = -1;
    public Object b;
    public int resId;

    public static IconCompat c(int resId) {
        IconCompat icon = new IconCompat();
        icon.a = 2;
        icon.resId = resId;
        return icon;
    }

    public int d() {
        if (a == -1) {
            return ((Icon) b).getResId();
        }
        if (a != 2) {
            throw new IllegalStateException("called getResId() on " + this);
        }
        return resId;
    }
}
