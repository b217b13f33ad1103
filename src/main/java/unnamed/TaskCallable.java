/*
 * Callable whose type picks the work: 0 runs obj as a Runnable and returns null, 1 submits a
 * TaskRequest's request, and any other value submits a DeferredRequest's request, returning the
 * result of Executors.executor.submit.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
	public final int type;
	public final Object obj;

	public TaskCallable(int i, Object obj) {
		this.type = i;
		this.obj = obj;
	}

	@Override
	public final Object call() {
		int i = this.type;
		Object obj = this.obj;
		switch (i) {
			case 0:
				((Runnable) obj).run();
				return null;
			case 1:
				return Executors.executor.submit(((TaskRequest) obj).request);
			default:
				return Executors.executor.submit(((DeferredRequest) obj).request);
		}
	}
}
