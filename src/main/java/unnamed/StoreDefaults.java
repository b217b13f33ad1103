/*
 * The default limits of the event store: 10 MB, loads of 200 events, 10 s for the lock, events
 * kept for 7 days, blobs of up to 80 KB a row.
 */
package unnamed;

public abstract class StoreDefaults {
    public static final StoreSetting PRIMARY_SETTING = new StoreSetting(10L * 1024 * 1024, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);
}
