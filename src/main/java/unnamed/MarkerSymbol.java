/*
 * A named marker value, compared by identity.
 */
package unnamed;

public final class MarkerSymbol implements Marker {
    public final String symbol;

    public MarkerSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
