/*
 * Mutable pair of nullable Double coordinates with value-based equality and hashing.
 */
package unnamed;

/**
 * Simple point data class
 */
public final class PlatformPoint {

    public Double x;
    public Double y;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires exactly the same class. Null coordinates are compared through
        // ObjectHelpers.equal.
        if (obj == null || PlatformPoint.class != obj.getClass()) return false;
        PlatformPoint other = (PlatformPoint) obj;
        return ObjectHelpers.equal((Object) x, (Object) other.x)
                && ObjectHelpers.equal((Object) y, (Object) other.y);
    }

    @Override
    public final int hashCode() {
        // The class object is hashed along with x and y, so points that are equal hash equally.
        return ObjectHelpers.hash(new Object[]{PlatformPoint.class, x, y});
    }

    @Override
    public final String toString() {
        return "PlatformPoint{x=" + x + ", y=" + y + '}';
    }
}
