/*
 * Extracts the tracks of one media container format.
 */
package unnamed;

public interface ContainerExtractor {
}
