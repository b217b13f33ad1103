/*
 * Visits the options of a config. Kind 1 copies each capture request option (see
 * CaptureRequestOptions) with its priority into the Options the holder keeps, and skips the rest.
 */
package unnamed;

public final class OptionVisitor implements EntryCallback {
    public final int kind;
    public final TaggedHolder holder;
    public final ScopedMap config;

    public OptionVisitor(int kind, TaggedHolder holder, ScopedMap config) {
        this.kind = kind;
        this.holder = holder;
        this.config = config;
    }

    @Override
    public boolean onEntry(OptionKey key) {
        if (key.id.startsWith(CaptureRequestOptions.PREFIX)) {
            ((Options) holder.value).insert(key, config.getTag(key), config.getValue(key));
        }
        return true;
    }
}
