/*
 * The Vorbis comments (KEY=value pairs) of a stream, as format metadata. copyWithEntriesFrom adds
 * another set's entries after these; null or an empty set gives this one back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class VorbisComments {
    public final List<Entry> entries;

    // One comment: its key and value.
    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Entry && key.equals(((Entry) obj).key) && value.equals(((Entry) obj).value);
        }

        @Override
        public int hashCode() {
            return 31 * key.hashCode() + value.hashCode();
        }
    }

    public VorbisComments(List<Entry> entries) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }

    public VorbisComments copyWithEntriesFrom(VorbisComments other) {
        if (other == null || other.entries.isEmpty()) {
            return this;
        }
        ArrayList<Entry> merged = new ArrayList<>(this.entries);
        merged.addAll(other.entries);
        return new VorbisComments(merged);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof VorbisComments && Objects.equals(this.entries, ((VorbisComments) obj).entries);
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }
}
