/*
 * Where a zoom state comes from: the largest and smallest ratio, and the current state made on
 * first use.
 */
package unnamed;

public final class WeightSource {
    public float primaryValue;
    public float secondaryValue;
    public MainViewModel lazyState;
}
