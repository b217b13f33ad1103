/*
 * Part of the DVB subtitle decoder stand-in: the composition page and ancillary page ids a stream
 * is decoded for.
 */
package unnamed;

public final class RegionSet {
    public final int compositionPageId;
    public final int ancillaryPageId;

    public RegionSet(int compositionPageId, int ancillaryPageId) {
        this.compositionPageId = compositionPageId;
        this.ancillaryPageId = ancillaryPageId;
    }
}
