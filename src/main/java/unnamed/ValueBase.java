/*
 * Base of the value types that compare by their contents.
 */
package unnamed;

public abstract class ValueBase {
}
