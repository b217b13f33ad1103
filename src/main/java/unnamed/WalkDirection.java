/*
 * The two orders of a FileWalk under the name DeviceCommands picks them by: Kotlin's
 * FileWalkDirection (TOP_DOWN lists a folder before its contents, BOTTOM_UP after them).
 */
package unnamed;

import kotlin.io.FileWalkDirection;

public final class WalkDirection {
    public static final FileWalkDirection TOP_DOWN = FileWalkDirection.TOP_DOWN;
    public static final FileWalkDirection BOTTOM_UP = FileWalkDirection.BOTTOM_UP;

    private WalkDirection() {
    }
}
