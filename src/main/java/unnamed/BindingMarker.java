/*
 * Tags the bindings that only wrap their source, such as WrapperBinding.
 */
package unnamed;

public interface BindingMarker {
}
