/*
 * Counts the app's started and resumed activities to derive the lifecycle of the whole process;
 * the pause and stop it sends after the last activity leaves are marked sent.
 */
package unnamed;

public final class AppLifecycleTracker {
    public final LifecycleDispatcher registry = new LifecycleDispatcher();
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
