/*
 * Gives the JSON name of a field that carries no SerializedNameAnnotation.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNameTranslator {
    String translate(Field field);
}
