/*
 * An update to apply on the handler's thread; postUpdate posts it there.
 */
package unnamed;

public interface PendingUpdate extends Runnable {
}
