/*
 * A list of strings kept as given, each a String or the Collection2 of its UTF-8 bytes. get
 * decodes bytes into a String and keeps the String in their place.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.List;

public final class SourceList extends AbstractList {
    public final List list;

    public SourceList(List list) {
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        Object element = list.get(index);
        if (element instanceof Collection2) {
            Collection2 bytes = (Collection2) element;
            byte[] copy = new byte[bytes.size()];
            bytes.copyTo(copy.length, copy);
            String text = new String(copy, StandardCharsets.UTF_8);
            list.set(index, text);
            return text;
        }
        return element;
    }

    @Override
    public final int size() {
        return list.size();
    }
}
