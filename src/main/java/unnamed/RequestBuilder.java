/*
 * Builds the capture requests of a camera device session.
 */
package unnamed;

public interface RequestBuilder {
}
