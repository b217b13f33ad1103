/*
 * What the segments of one subtitle display set have given so far: the palette, the plane size,
 * the bitmap position and size, and the run-length coded bitmap data.
 */
package unnamed;

public final class PaletteState {
    public final int[] colors = new int[256];
    public final ParsableBuffer bitmapData = new ParsableBuffer();
    public boolean colorsSet;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
}
