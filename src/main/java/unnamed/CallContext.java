/*
 * The context a ResultMapper produces its result for.
 */
package unnamed;

public interface CallContext {
}
