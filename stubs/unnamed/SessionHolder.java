/*
 * Stand-in for the lefu scale SDK's OTA session holder (the SDK is not served by any registry):
 * the session, made on first use, and, for the camera settings, the current PluginController.
 */
package unnamed;

public abstract class SessionHolder {
    public static PluginController current;
    private static Session session;

    public static synchronized Session getSession() {
        if (session == null) {
            session = new Session();
        }
        return session;
    }
}
