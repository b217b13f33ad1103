/*
 * CollectionsCapacity under the name TrackOutputManager uses (capacity).
 */
package unnamed;

public abstract class MapSizing extends CollectionsCapacity {
}
