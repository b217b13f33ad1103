/*
 * One consumer serving several jobs chosen by kind, with target cast to a different type in each.
 * Kind 0 passes layout info to a WindowInfoHost, 1 releases a Surface, and 2 sends adjusted
 * rotations to receivers. Any other kind passes layout info to a JobCompletion.
 */
package unnamed;

import android.view.Surface;

import java.util.Iterator;
import java.util.Map;

public final class SwitchConsumer implements ValueConsumer {

    public final int kind;
    public final Object target;

    public SwitchConsumer(int i, Object target) {
        kind = i;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ((WindowInfoHost)target).setWindowInfoListenerDisplayFeatures((LayoutInfo)value);
                break;
            case 1:
                Surface surface = (Surface)target;
                SurfaceReleaseResult result = (SurfaceReleaseResult)value;
                // The surface is released before value is checked, so it is released even when
                // value is null and the check below then throws.
                surface.release();
                result.getClass();
                break;
            case 2:
                Map receivers = (Map)target;
                RotationEvent event = (RotationEvent)value;
                Iterator iterator = receivers.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    // Rotation relative to each camera's sensor, negated for mirrored cameras.
                    // With an event of 90 and a sensor rotation of 270 this gives -180, or 180
                    // when mirrored, before it is normalized.
                    int rotation = event.degrees - ((CameraOrientation)entry.getKey()).sensorRotation;
                    if (((CameraOrientation)entry.getKey()).mirrored) {
                        rotation = -rotation;
                    }

                    int normalized = RotationUtils.normalize(rotation);
                    ((RotationReceiver)(entry.getValue())).getClass();
                    // Each receiver is updated through a task posted to the main thread, not on
                    // the caller's thread.
                    ThreadPools.main().execute(new RotationTask((RotationReceiver)(entry.getValue()), normalized, -1));
                }

                return;
            default:
                ((JobCompletion) target).onLayoutChanged((LayoutInfo)value);
                break;
        }

    }

}
