/*
 * Shared monitor object that callers synchronize on.
 */
package unnamed;

public abstract class Locks {
	public static final Object lock = new Object();
}
