/*
 * Walks the files of a FileTreeIterable's directory tree, the directory itself included, in the
 * walk's order, listing each directory only when the walk reaches it. A directory that cannot be
 * listed counts as empty.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FileTreeIterator implements Iterator {
    private final boolean topDown;
    // Each entry is a file and whether its contents were already pushed.
    private final ArrayDeque<Object[]> stack = new ArrayDeque<>();
    private File nextFile;

    public FileTreeIterator(FileTreeIterable walk) {
        this.topDown = walk.filter == FileTreeFilter.TOP_DOWN;
        stack.push(new Object[] {walk.directory, false});
        advance();
    }

    private void advance() {
        nextFile = null;
        while (!stack.isEmpty()) {
            Object[] entry = stack.pop();
            File file = (File) entry[0];
            if ((Boolean) entry[1] || !file.isDirectory()) {
                if (!topDown || !file.isDirectory()) {
                    nextFile = file;
                    return;
                }
                continue;
            }
            stack.push(new Object[] {file, true});
            File[] children = file.listFiles();
            if (children != null) {
                for (int i = children.length - 1; i >= 0; i--) {
                    stack.push(new Object[] {children[i], false});
                }
            }
            if (topDown) {
                nextFile = file;
                return;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return nextFile != null;
    }

    @Override
    public final Object next() {
        if (nextFile == null) {
            throw new NoSuchElementException();
        }
        File file = nextFile;
        advance();
        return file;
    }
}
