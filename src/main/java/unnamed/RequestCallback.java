/*
 * Told of the outcome of a request that a RequestQueue handles.
 */
package unnamed;

public interface RequestCallback {
}
