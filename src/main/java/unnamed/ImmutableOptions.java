/*
 * A read-only option bundle: a snapshot of the values and priority tags of another bundle, in
 * its key order. EMPTY holds no option. Options, the mutable bundle, extends it with inserts.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ImmutableOptions implements ScopedMap, ImmutableScopedMap {
    public static final ImmutableOptions EMPTY = new ImmutableOptions();

    final LinkedHashMap<OptionKey, Object> values = new LinkedHashMap<>();
    final LinkedHashMap<OptionKey, OptionTag> tags = new LinkedHashMap<>();

    ImmutableOptions() {
    }

    public static ImmutableOptions copyOf(ScopedMap source) {
        ImmutableOptions options = new ImmutableOptions();
        options.putAll(source);
        return options;
    }

    // Fills a bundle under construction with every option of source, with its tag, in its order.
    final void putAll(ScopedMap source) {
        if (source != null) {
            for (Object key : source.keys()) {
                OptionKey optionKey = (OptionKey) key;
                values.put(optionKey, source.getValue(optionKey));
                tags.put(optionKey, source.getTag(optionKey));
            }
        }
    }

    @Override
    public boolean containsKey(OptionKey key) {
        return values.containsKey(key);
    }

    @Override
    public void forEachEntry(EntryCallback callback) {
        for (OptionKey key : values.keySet()) {
            if (!callback.onEntry(key)) {
                return;
            }
        }
    }

    @Override
    public Object getOrDefault(OptionKey key, Object obj) {
        return values.containsKey(key) ? values.get(key) : obj;
    }

    @Override
    public OptionTag getTag(OptionKey key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return tags.get(key);
    }

    @Override
    public Set getSet(OptionKey key) {
        OptionTag tag = tags.get(key);
        return tag == null ? Collections.emptySet() : Collections.singleton(tag);
    }

    @Override
    public Object getValue(OptionKey key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return values.get(key);
    }

    @Override
    public Set keys() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(values.keySet()));
    }

    /** The value stored under the key when it carries the given tag. */
    @Override
    public Object putTag(OptionKey key, OptionTag tag) {
        Object value = getValue(key);
        if (tag != tags.get(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + tag);
        }
        return value;
    }
}
