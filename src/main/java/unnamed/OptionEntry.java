/*
 * One entry of the option lists that OptionalCollections builds.
 */
package unnamed;

public final class OptionEntry {
}
