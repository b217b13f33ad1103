/*
 * The executor that camera work runs on by default.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CameraThreadExecutor extends Executor {
}
