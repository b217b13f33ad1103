/*
 * Builds route coordination from its dependencies. The constructor null-checks every argument,
 * keeps only the navigator, and creates two LazyValue instances and a RouteStateHolder without
 * storing them. onIndexChanged ignores every index.
 */
package unnamed;

public final class RouteCoordinator implements IndexListener {
    public final GraphSupplier navigator;

    public RouteCoordinator(
            SettingsProvider settingsProvider,
            ScopedStorage scopedStorage,
            PermissionsManager permissionsManager,
            SystemApiAccess systemApiAccess,
            DocumentBridge documentBridge,
            DocumentHandler documentHandler,
            ViewerManager viewerManager,
            ActivityHolder activity,
            GraphSupplier navigator,
            Viewer viewer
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
