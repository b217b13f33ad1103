/*
 * Holds one shared DefaultValues instance, created when this class is first initialized.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final DefaultValues DEFAULT = new DefaultValues();
}
