/*
 * Option key whose value is a pair that merges part by part rather than as a whole.
 */
package unnamed;

public final class ConfigOptions {
    public static final OptionKey MERGED_PAIR_KEY = OptionKey.create("camerax.core.imageOutput.resolutionSelector", ResultPair.class);

    private ConfigOptions() {
    }
}
