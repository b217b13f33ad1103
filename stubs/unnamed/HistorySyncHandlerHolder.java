/*
 * Stand-in for the lefu scale SDK's Forre settings access (the SDK is not served by any registry):
 * the HistorySyncHandler made once through HistorySyncHandler.CONFIG.
 */
package unnamed;

public abstract class HistorySyncHandlerHolder {
    public static HistorySyncHandler getInstance() {
        return (HistorySyncHandler) HistorySyncHandler.CONFIG.getValue();
    }
}
