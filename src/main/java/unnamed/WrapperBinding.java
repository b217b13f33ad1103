/*
 * BindingBase built from a BindingSource, tagged with BindingMarker, adding nothing else.
 */
package unnamed;

public final class WrapperBinding extends BindingBase implements BindingMarker {
    public WrapperBinding(BindingSource source) {
        super(source);
    }
}
