/*
 * A mutable option bundle: values and their priority tags by option key, kept in insertion order.
 * insert without a tag inserts with OPTIONAL. executor is the one thread setting that camera
 * thread configs read from the bundle; null lets them build their own.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class Options implements ScopedMap {
    public final LinkedHashMap<OptionKey, Object> values = new LinkedHashMap<>();
    public final LinkedHashMap<OptionKey, OptionTag> tags = new LinkedHashMap<>();
    public Executor executor;

    public static Options create() {
        return new Options();
    }

    // A copy of every option of the given config, with its tag.
    public static Options from(ScopedMap source) {
        Options options = new Options();
        if (source != null) {
            for (Object key : source.keys()) {
                OptionKey optionKey = (OptionKey) key;
                options.insert(optionKey, source.getTag(optionKey), source.getValue(optionKey));
            }
        }
        return options;
    }

    public void insert(OptionKey key, Object value) {
        insert(key, OptionTag.OPTIONAL, value);
    }

    public void insert(OptionKey key, OptionTag tag, Object value) {
        values.put(key, value);
        tags.put(key, tag);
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

    // The value stored under the key when it carries the given tag.
    @Override
    public Object putTag(OptionKey key, OptionTag tag) {
        Object value = getValue(key);
        if (tag != tags.get(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + tag);
        }
        return value;
    }
}
