/*
 * Base of the read-only maps: subclasses give entrySet, and put and remove throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;

public abstract class ImmutableMapBase extends AbstractMap {
}
