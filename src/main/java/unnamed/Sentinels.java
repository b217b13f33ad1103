/*
 * Marker values of the concurrent linked lists: CLOSED in a node's next link means that no node
 * may follow it.
 */
package unnamed;

public abstract class Sentinels {
    public static final MarkerSymbol CLOSED = new MarkerSymbol("CLOSED");
}
