/*
 * The values of an EqualityHolder by key; equal maps make equal holders.
 */
package unnamed;

import java.util.HashMap;

public final class ValueMap extends HashMap {
}
