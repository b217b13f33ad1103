/*
 * Collects capture options; once frozen, further inserts are refused.
 */
package unnamed;

public final class OptionsBuilder {
    public final Options options = Options.create();
    public boolean frozen;

    public void insert(OptionKey key, OptionTag tag, Object value) {
        StateChecks.checkState("The options are frozen.", !frozen);
        options.insert(key, tag, value);
    }

    /** The options as they stand now, which no later insert can change. */
    public ImmutableOptions freeze() {
        frozen = true;
        return ImmutableOptions.copyOf(options);
    }
}
