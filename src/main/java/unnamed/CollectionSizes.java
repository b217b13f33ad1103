/*
 * CollectionsUtil under the name TrackOutputManager uses (sizeOrDefault).
 */
package unnamed;

public abstract class CollectionSizes extends CollectionsUtil {
}
