/*
 * Collects elements in order and builds a read-only list of them.
 */
package unnamed;

import java.util.ArrayList;

public class ImmutableListBuilder {
    private final ArrayList<Object> elements = new ArrayList<>();

    public ImmutableListBuilder add(Object element) {
        elements.add(element);
        return this;
    }

    public ImmutableListBase build() {
        return ImmutableListBase.copyOf(elements);
    }
}
