/*
 * Holds a file path split into a root file and its ordered list of segment files, and compares,
 * hashes and prints them as one value. Two instances are equal when both the root and the segments
 * are equal.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class FilePathComponents {
    public final File root;
    public final List<File> segments;

    /**
     * The getClass call makes a null root fail at once with a NullPointerException. The segment
     * list is not checked, so a null list only fails later, in equals or hashCode.
     */
    public FilePathComponents(File file, List<File> list) {
        file.getClass();
        this.root = file;
        this.segments = list;
    }

    public final File getRoot() {
        return this.root;
    }

    public final List<File> getSegments() {
        return this.segments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FilePathComponents)) {
                return false;
            }
            FilePathComponents filePathComponents = (FilePathComponents) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.root, filePathComponents.root) || !this.segments.equals(filePathComponents.segments)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The root hash is multiplied by 31 and the segments hash is added, so equal objects give
        // equal hashes.
        return this.segments.hashCode() + (this.root.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FilePathComponents(root=");
        sb.append(this.root);
        sb.append(", segments=");
        return sb.append(this.segments).append(')').toString();
    }
}
