/*
 * Contract for a stream controller that is both a DataSource and a LifecycleListener.
 * Implementations must supply batch and list submission, getState, release and getPolicy. The
 * defaults cover the rest: getSource returns getState, idleness means that source's count is zero,
 * and the option, pause and mirror setters do nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface StreamController extends DataSource, LifecycleListener {

    void submitBatch(Collection batch);


    void submitList(ArrayList list);

    /**
     * True only when the source reports zero items. It goes through getSource, so an override of
     * getSource changes this result.
     */
    default boolean isIdle() {
        return getSource().getCount() == 0;
    }

    /**
     * Delegates to getState, so a DataSource caller gets the same provider as getState.
     */
    @Override
    default CameraSettingsProvider getSource() {
        return getState();
    }

    CameraSettingsProvider getState();

    default boolean isActive() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }

    default void onStart() {
    }

    ListenableFuture release();

    StreamPolicy getPolicy();

    /**
     * Returns the shared DefaultStreamOptions instance, and setOptions by default does not change
     * what this returns.
     */
    default StreamOptions getDefaults() {
        return DefaultStreamOptions.INSTANCE;
    }

    default void setOptions(StreamOptions options) {
    }


    default void setPaused(boolean paused) {
    }


    default void setMirrored(boolean mirrored) {
    }
}
