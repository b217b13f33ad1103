/*
 * The files of a FileWalk one by one, the name DeviceCommands gives the walk's iterator.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class FileWalkIterator implements Iterator<File> {
    private final Iterator<File> files;

    public FileWalkIterator(FileWalk walk) {
        this.files = walk.walk.iterator();
    }

    @Override
    public boolean hasNext() {
        return files.hasNext();
    }

    @Override
    public File next() {
        return files.next();
    }
}
