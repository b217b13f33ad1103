/*
 * Snapshot of track groups copied from a TrackGroupSet, with a query for supported track types and
 * equality based on the copied list.
 */
package unnamed;

public final class TrackGroupCollection {
  public final FixedList trackGroups;

  public static final TrackGroupCollection EMPTY;

  public TrackGroupCollection(TrackGroupSet trackGroupSet) {
    this.trackGroups = FixedList.copyOf(trackGroupSet);
  }

  /** Whether a supported group of the requested track type is contained by this object. */
  public final boolean hasTrackType(int trackType) {
    // Scans every group and every support flag: a group of the requested type with flags {false,
    // true} matches, one with only false flags does not, and an empty collection gives false.
    for (int i = 0; i < trackGroups.size(); i++) {
      TrackGroupHolder trackGroupHolder = (TrackGroupHolder) trackGroups.get(i);
      for (boolean isSupported : trackGroupHolder.trackSupported) {
        if (isSupported && trackGroupHolder.group.type == trackType) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || TrackGroupCollection.class != obj.getClass()) {
      return false;
    }

    TrackGroupCollection other = (TrackGroupCollection) obj;
    // Two collections are equal when their copied lists hold equal groups in the same order, and
    // hashCode follows the same list.
    return trackGroups.equals(other.trackGroups);
  }

  @Override
  public final int hashCode() {
    return trackGroups.hashCode();
  }

  static {
    FixedListMarker marker = FixedList.MARKER;
    EMPTY = new TrackGroupCollection(TrackGroupSet.EMPTY);
    MediaUtil.fieldKey(0);
  }
}
