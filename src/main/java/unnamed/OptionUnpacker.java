/*
 * Copies the settings a use-case configuration carries into a capture options builder.
 */
package unnamed;

public interface OptionUnpacker {
    void unpack(ImageConfig config, OptionsBuilder builder);
}
