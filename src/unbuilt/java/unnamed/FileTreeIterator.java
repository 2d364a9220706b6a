/*
 * Walks one level of a directory: the first calls return the root's direct children in listFiles
 * order, then the root itself, then null. Subdirectories are returned as entries but not entered.
 */
package unnamed;

import java.io.File;

/**
 * A file tree walk which traverses directories after leaf files.
 */
public final class FileTreeIterator extends FileIteratorBase {

    public boolean childrenListed;
    public File[] children;
    public int index;
    public boolean rootReturned;

    public FileTreeIterator(File root) {
        super(root);
    }

    @Override
    public final File next() {
        // Lists the root at most once. A null listing (the root is not a directory or cannot be
        // read) sets childrenListed so later calls do not list it again and go straight to
        // returning the root.
        if (!childrenListed && children == null) {
            children = root.listFiles();
            if (children == null) {
                childrenListed = true;
            }
        }
        if (children != null && index < children.length) {
            var file = children;
            return file[index++];
        }
        if (!rootReturned) {
            rootReturned = true;
            return root;
        }
        // After the root has been returned, every further call gives null instead of throwing.
        return null;

    }
}
