/*
 * Builds route coordination from its dependencies. The constructor null-checks every argument,
 * keeps only the navigator, and creates two LazyValue instances and a RouteStateHolder without
 * storing them. onIndexChanged ignores every index.
 */
package unnamed;

public final class RouteCoordinator implements IndexListener {
    public final GraphSupplier navigator;

    public RouteCoordinator(
            StreamSource settingsProvider,
            ZoomSource scopedStorage,
            ImageSource permissionsManager,
            VideoUsageTracker systemApiAccess,
            CoroutineScopeHolder documentBridge,
            FocusSource documentHandler,
            FlashController viewerManager,
            PreviewSource activity,
            GraphSupplier navigator,
            ResolverCache viewer
    ) {
        // Each getClass call throws NullPointerException on a null argument, so construction fails
        // before any field is set.
        settingsProvider.getClass();
        scopedStorage.getClass();
        permissionsManager.getClass();
        systemApiAccess.getClass();
        documentBridge.getClass();
        documentHandler.getClass();
        activity.getClass();
        navigator.getClass();
        viewer.getClass();

        this.navigator = navigator;

        new LazyValue(new ActivityLazyInit(activity, 0));

        new LazyValue(new IndexedSupplier(6, this));

        new RouteStateHolder();
    }

    @Override
    public final void onIndexChanged(int index) {
    }
}
