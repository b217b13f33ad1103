/*
 * A walk over a folder tree, the name DeviceCommands gives Kotlin's File.walk: every file and
 * folder under start, in the order the direction gives.
 */
package unnamed;

import java.io.File;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

public final class FileWalk {
    public final FileTreeWalk walk;

    public FileWalk(File start, FileWalkDirection direction) {
        this.walk = FilesKt.walk(start, direction);
    }
}
