/*
 * Base of the entry-set views of maps.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class EntrySetBase extends AbstractSet {
}
