/*
 * Lazy sequence over a directory tree. Every iterator() call builds a fresh FileTreeIterator from
 * this directory and filter.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class FileTreeIterable implements LazySequence {
    public final File directory;
    public final FileTreeFilter filter;

    public FileTreeIterable(File directory, FileTreeFilter filter) {
        // filter must not be null; directory is not checked.
        filter.getClass();
        this.filter = filter;
        this.directory = directory;
    }

    @Override
    public final Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
