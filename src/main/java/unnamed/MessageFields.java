/*
 * The objects that LiteMessage's info table names for its fields: INFO checks a number read for
 * its status field; the enum is open, so any number is kept.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class MessageFields {
    public static final IntPredicate INFO = value -> true;
}
