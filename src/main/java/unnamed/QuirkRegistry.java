/*
 * The device quirks that apply, looked up by class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class QuirkRegistry {
    public final List quirks;

    public QuirkRegistry(List quirks) {
        this.quirks = new ArrayList(quirks);
    }

    /** The quirk of that class, or null when it does not apply. */
    public Object get(Class quirkClass) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == quirkClass) {
                return quirk;
            }
        }
        return null;
    }

    public boolean contains(Class quirkClass) {
        return get(quirkClass) != null;
    }
}
