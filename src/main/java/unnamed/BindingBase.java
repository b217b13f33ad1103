/*
 * A binding built from the BindingSource it reads.
 */
package unnamed;

public abstract class BindingBase {
    public final BindingSource source;

    public BindingBase(BindingSource source) {
        this.source = source;
    }
}
