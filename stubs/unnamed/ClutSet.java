/*
 * Part of the DVB subtitle decoder stand-in: one colour lookup table id with its 2-bit, 4-bit and
 * 8-bit ARGB entries.
 */
package unnamed;

public final class ClutSet {
    public final int id;
    public final int[] clut2;
    public final int[] clut4;
    public final int[] clut8;

    public ClutSet(int id, int[] clut2, int[] clut4, int[] clut8) {
        this.id = id;
        this.clut2 = clut2;
        this.clut4 = clut4;
        this.clut8 = clut8;
    }
}
