/*
 * The objects that generated messages' info tables name for their enum fields. MODE_VERIFIER
 * checks a number read for ConfigMessage's mode field; the enum is open, so any number is kept.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class FieldTypes {
    public static final IntPredicate MODE_VERIFIER = value -> true;

    private FieldTypes() {
    }
}
