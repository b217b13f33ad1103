/*
 * Marker handed to the LocationMethodHandler constructor that builds a kind-3 instance.
 */
package unnamed;

public final class InitToken {
}
