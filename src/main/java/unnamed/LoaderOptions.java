/*
 * The previously loaded media playlist that a loader may build on; null when there is none.
 */
package unnamed;

public final class LoaderOptions {
}
