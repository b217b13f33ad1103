/*
 * A camera's zoom control: the supported zoom ratio range, the sensor's active array, and the
 * request updates that set a zoom ratio or clear it.
 */
package unnamed;

import android.graphics.Rect;

public interface ZoomRatioControl {
    ParametersUpdate createRequest(RequestParameters parameters);

    ParametersUpdate createZoomRequest(float ratio, RequestParameters parameters);

    float getMinZoomRatio();

    float getMaxZoomRatio();

    Rect getActiveArraySize();
}
