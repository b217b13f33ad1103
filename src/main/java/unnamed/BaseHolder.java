/*
 * Declares an abstract holder that adds nothing to HolderBase.
 */
package unnamed;

public abstract class BaseHolder extends HolderBase {
}
