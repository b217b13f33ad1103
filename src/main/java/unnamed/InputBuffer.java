/*
 * A codec input buffer, as ArrayPool listeners see it.
 */
package unnamed;

public interface InputBuffer {
}
