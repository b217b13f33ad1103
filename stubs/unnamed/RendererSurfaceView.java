/*
 * Stand-in for the Flutter embedding's surface view (the Flutter host is not served by any
 * registry): a SurfaceView whose surface the attached renderer draws into. SurfaceCallback follows
 * its surface; connectSurfaceToRenderer hands the surface to the renderer.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class RendererSurfaceView extends SurfaceView {
    public FlutterRenderer renderer;
    public boolean renderingPaused;
    public boolean surfaceAvailable;

    public RendererSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceCallback(this));
    }

    public void connectSurfaceToRenderer() {
        renderer.startRenderingToSurface(getHolder().getSurface());
    }
}
