/*
 * Value object holding a filename and its bytes; it is compared, hashed and printed by content.
 */
package unnamed;

import java.util.Arrays;

public final class FileContents extends FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileContents(String filename, byte[] contents) {
        this.filename = filename;
        // The array is kept as given and not copied, so later changes to it alter the results of
        // equals, hashCode and toString.
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FileEntry) {
            FileEntry entry = (FileEntry) o;
            FileContents other = (FileContents) entry;
            String otherName = other.filename;
            if (this.filename.equals(otherName)) {
                byte[] otherContents = entry instanceof FileContents ? ((FileContents) entry).contents : other.contents;
                // Arrays.equals compares byte by byte, so distinct arrays with equal contents
                // match.
                if (Arrays.equals(contents, otherContents)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the hashes of both fields, so objects that are equal under equals always hash
        // alike.
        int hash = (filename.hashCode() ^ 0xf4243) * 1000003;
        return Arrays.hashCode(contents) ^ hash;
    }

    @Override
    public final String toString() {
        return "File{filename=" + filename + ", contents=" + Arrays.toString(contents) + "}";
    }
}
