/*
 * Initializer of HistorySyncHandler.CONFIG: makes the one HistorySyncHandler that settings store
 * the scale's history sync runs through, the first time CONFIG is read.
 */
package unnamed;

public final class LazyInitializer implements CommandCallback {
    public static final LazyInitializer CONFIG = new LazyInitializer();

    private LazyInitializer() {
    }

    @Override
    public final Object get() {
        return new HistorySyncHandler();
    }
}
