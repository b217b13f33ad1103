/*
 * Base of the holder classes.
 */
package unnamed;

public abstract class HolderBase {
}
