/*
 * Option key of the name that describes a use-case target in messages.
 */
package unnamed;

public final class TagKeys {
    public static final OptionKey DESCRIPTION_OPTION = OptionKey.create("camerax.core.target.name", String.class);

    private TagKeys() {
    }
}
