/*
 * Option key of the capture option unpacker of a use-case configuration.
 */
package unnamed;

public final class OptionKeys {
    public static final OptionKey UNPACKER_OPTION = OptionKey.create("camerax.core.useCase.captureConfigUnpacker", OptionUnpacker.class);

    private OptionKeys() {
    }
}
