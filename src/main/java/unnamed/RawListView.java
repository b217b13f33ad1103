/*
 * A list of strings that may also hold their undecoded bytes: getRaw reads an element as stored,
 * unsupportedAdd adds bytes, and the unmodifiable views read through to the list.
 */
package unnamed;

import java.util.List;

public interface RawListView extends List {
    Object getRaw(int index);

    void unsupportedAdd(Collection2 element);

    List getUnmodifiableList();

    RawListView asUnmodifiableView();
}
