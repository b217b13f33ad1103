/*
 * Which kind of feature a lookup asks about.
 */
package unnamed;

public enum FeatureType {
    DEFAULT
}
