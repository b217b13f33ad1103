/*
 * A point given by its coordinates, read by a PointMapper.
 */
package unnamed;

public final class PointSource {
    public final float x;
    public final float y;

    public PointSource(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
