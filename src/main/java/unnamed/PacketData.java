/*
 * Insets of a window edge by edge, in pixels, as WindowInsetsBase reports them.
 */
package unnamed;

import android.graphics.Insets;

public final class PacketData {
    public static final PacketData NONE = new PacketData(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PacketData(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Insets that are zero on all four sides give the shared NONE rather than a new object.
     */
    public static PacketData of(Insets insets) {
        if (insets.left == 0 && insets.top == 0 && insets.right == 0 && insets.bottom == 0) {
            return NONE;
        }
        return new PacketData(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Turns the four fields back into a platform Insets.
     */
    public Insets toPlatformInsets() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof check also makes equals(null) false.
        if (!(other instanceof PacketData)) {
            return false;
        }
        PacketData that = (PacketData) other;
        return left == that.left && top == that.top && right == that.right && bottom == that.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the sides in order with 31 as the multiplier; for example, (1, 2, 3, 4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
