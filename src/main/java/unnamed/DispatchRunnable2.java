/*
 * Runnable that calls perform() on a stored Action; the type given at construction only decides
 * whether a null action is checked first.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
	public final int type;
	public final Action target;

	public DispatchRunnable2(Action action, int i) {
		this.type = i;
		this.target = action;
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 0:
				this.target.perform();
				return;
			// Types 1 and 2 skip a null target silently, while types 0, 3 and any other value
			// throw NullPointerException on null.
			case 1:
				Action action = this.target;
				if (action != null) {
					action.perform();
					return;
				}
				return;
			case 2:
				Action action2 = this.target;
				if (action2 != null) {
					action2.perform();
					return;
				}
				return;
			case 3:
				this.target.perform();
				return;
			default:
				this.target.perform();
		}
	}
}
