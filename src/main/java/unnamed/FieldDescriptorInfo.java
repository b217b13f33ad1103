/*
 * Describes one field of an encoded message: its name and its annotations, keyed by annotation
 * class.
 */
package unnamed;

import java.util.Map;

public final class FieldDescriptorInfo {
    public final String name;
    public final Map properties;

    public FieldDescriptorInfo(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
