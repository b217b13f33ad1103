/*
 * CommandCallback whose create() builds a value from a WeightSource. Mode 0 makes a new
 * WeightState with factor 1.0 from the source's two values; any other mode wraps the source's lazy
 * state in a WeightResult.
 */
package unnamed;

public final class WeightStateFactory implements CommandCallback {

    public final int mode;
    public final WeightSource source;

    public WeightStateFactory(WeightSource source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object create() {
        switch (mode) {
            case 0:
                return new WeightState(1.0F, source.primaryValue, source.secondaryValue);
            default:
                // The lazy value is cast to WeightState; any other type throws ClassCastException.
                return new WeightResult((WeightState) source.lazyState.getValue());
        }
    }

}
