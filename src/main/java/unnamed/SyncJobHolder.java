/*
 * The job of the last device-log save NotifyHandler launched.
 */
package unnamed;

public abstract class SyncJobHolder {
    public static TaskHandle job;
}
