/*
 * What a BindingBase is built from.
 */
package unnamed;

public interface BindingSource {
}
