/*
 * A read-only option bundle: a snapshot of the values and priority tags of another bundle, in
 * its key order. EMPTY holds no option.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ImmutableOptions implements ScopedMap {
    public static final ImmutableOptions EMPTY = new ImmutableOptions(new LinkedHashMap(), new LinkedHashMap());

    private final LinkedHashMap<OptionKey, Object> values;
    private final LinkedHashMap<OptionKey, OptionTag> tags;

    private ImmutableOptions(LinkedHashMap<OptionKey, Object> values, LinkedHashMap<OptionKey, OptionTag> tags) {
        this.values = values;
        this.tags = tags;
    }

    public static ImmutableOptions copyOf(ScopedMap source) {
        LinkedHashMap<OptionKey, Object> values = new LinkedHashMap<>();
        LinkedHashMap<OptionKey, OptionTag> tags = new LinkedHashMap<>();
        if (source != null) {
            for (Object key : source.keys()) {
                OptionKey optionKey = (OptionKey) key;
                values.put(optionKey, source.getValue(optionKey));
                tags.put(optionKey, source.getTag(optionKey));
            }
        }
        return new ImmutableOptions(values, tags);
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
