/*
 * Stand-in for the Flutter embedding's FlutterView (the Flutter host is not served by any
 * registry): the view the renderer draws the Flutter UI into. It keeps the display features
 * (folds, hinges) of the window's latest layout.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class RenderView extends FrameLayout implements WindowInfoHost {
    public FlutterRenderer renderer;
    public List displayFeatures = Collections.emptyList();

    public RenderView(Context context) {
        super(context);
    }

    @Override
    public void setWindowInfoListenerDisplayFeatures(LayoutInfo layoutInfo) {
        displayFeatures = layoutInfo.getDisplayFeatures();
    }
}
