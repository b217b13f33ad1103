/*
 * A track selection, passed on unchanged by a kind-3 LocationMethodHandler mapping.
 */
package unnamed;

public final class Selection {
}
