/*
 * Tells what a path is without following symbolic links, so the power log never writes through a
 * link. A path that does not exist has no type; any other failure to read it is thrown as an
 * UncheckedIOException.
 */
package unnamed;

import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.attribute.BasicFileAttributes;

public final class PathInspector {
    public final PathType inspectAndroidPath(File file) {
        if (Build.VERSION.SDK_INT >= 26) {
            BasicFileAttributes attributes;
            try {
                attributes = Files.readAttributes(file.toPath(), BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            } catch (NoSuchFileException e) {
                return null;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return attributes.isDirectory() ? PathType.DIRECTORY : attributes.isRegularFile() ? PathType.REGULAR_FILE : PathType.OTHER;
        }
        StructStat stat;
        try {
            stat = Os.lstat(file.getPath());
        } catch (ErrnoException e) {
            if (e.errno == OsConstants.ENOENT) {
                return null;
            }
            throw new UncheckedIOException(new IOException(e));
        }
        return OsConstants.S_ISDIR(stat.st_mode) ? PathType.DIRECTORY : OsConstants.S_ISREG(stat.st_mode) ? PathType.REGULAR_FILE : PathType.OTHER;
    }
}
