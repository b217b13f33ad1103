/*
 * A mutable option bundle: values and their priority tags by option key, kept in insertion order.
 * insert without a tag inserts with OPTIONAL. executor is the one thread setting that camera
 * thread configs read from the bundle; null lets them build their own. The reads are
 * ImmutableOptions'.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class Options extends ImmutableOptions implements MutableScopedMap {
    public Executor executor;

    public static Options create() {
        return new Options();
    }

    // A copy of every option of the given config, with its tag.
    public static Options from(ScopedMap source) {
        Options options = new Options();
        options.putAll(source);
        return options;
    }

    public void insert(OptionKey key, Object value) {
        insert(key, OptionTag.OPTIONAL, value);
    }

    public void insert(OptionKey key, OptionTag tag, Object value) {
        values.put(key, value);
        tags.put(key, tag);
    }
}
