/*
 * BindingBase built from a BindingSource and tagged with BindingMarker, with no additions.
 */
package unnamed;

public final class WrapperBindingAlt extends BindingBase implements BindingMarker {
    public WrapperBindingAlt(BindingSource source) {
        super(source);
    }
}
