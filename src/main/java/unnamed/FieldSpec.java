/*
 * A field as the encoders see it: its name and its properties, keyed by annotation type (such as
 * Payload, which gives the protobuf field number).
 */
package unnamed;

import java.util.Map;

public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public final Object getProperty(Class type) {
        return this.properties.get(type);
    }
}
