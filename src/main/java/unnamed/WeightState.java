/*
 * A zoom state: the ratio and the largest and smallest ratio it may take.
 */
package unnamed;

public final class WeightState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;

    public WeightState(float zoomRatio, float maxZoomRatio, float minZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }
}
