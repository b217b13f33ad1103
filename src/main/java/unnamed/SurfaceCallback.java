/*
 * Forwards SurfaceHolder lifecycle events to a RendererSurfaceView. Creation and destruction
 * toggle its surfaceAvailable flag. Creation, size changes and destruction reach the renderer only
 * when one is attached and rendering is not paused.
 */
package unnamed;

import android.view.SurfaceHolder;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final RendererSurfaceView view;

    public SurfaceCallback(RendererSurfaceView view) {
        this.view = view;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        RendererSurfaceView surfaceView = this.view;
        io.flutter.embedding.engine.renderer.FlutterRenderer renderer = surfaceView.renderer;
        // Size changes are dropped while rendering is paused or no renderer is attached.
        if (renderer != null && !surfaceView.renderingPaused) {
            if (renderer != null) {
                renderer.a.onSurfaceChanged(width, height);
                return;
            }

            StateChecks.fail("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
        }

    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        RendererSurfaceView surfaceView = this.view;
        // The flag is set before the renderer check, so it records the surface even when nothing
        // is connected yet.
        surfaceView.surfaceAvailable = true;
        if (surfaceView.renderer != null) {
            boolean paused = surfaceView.renderingPaused;
            if (!paused) {
                surfaceView.connectSurfaceToRenderer();
            }
        }

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        RendererSurfaceView surfaceView = this.view;
        // The flag is cleared first, so the view stops reporting a surface even when the renderer
        // call is skipped.
        surfaceView.surfaceAvailable = false;
        io.flutter.embedding.engine.renderer.FlutterRenderer renderer = surfaceView.renderer;
        if (renderer != null && !surfaceView.renderingPaused) {
            if (renderer != null) {
                // Calls j only when the renderer is attached and not paused.
                renderer.j();
                return;
            }

            StateChecks.fail("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
        }
    }
}
