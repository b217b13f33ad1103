/*
 * A type with no members, used to tag objects.
 */
package unnamed;

public interface BaseMarker {
}
