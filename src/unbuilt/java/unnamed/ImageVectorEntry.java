/*
 * Value pair of a vector image and an int of configuration flags, with equals and hashCode
 * computed over both fields.
 */
package unnamed;

public final class ImageVectorEntry {
    public final VectorImageData imageVector;
    public final int configFlags;

    public ImageVectorEntry(VectorImageData imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    public final int getConfigFlags() {
        return this.configFlags;
    }

    public String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ")";
    }

    public int hashCode() {
        // The image hash times 31 plus the flags; for example, an image hash of 2 and flags of 5
        // give 2*31+5 = 67. imageVector must be non-null here and in equals, since both call
        // methods on it directly.
        int result = this.imageVector.hashCode();
        result = (result * 31) + Integer.hashCode(this.configFlags);
        return result;
    }

    public boolean equals(Object it) {
        if (this == it) {
            return true;
        }
        if (!(it instanceof ImageVectorEntry)) {
            return false;
        }
        if (!this.imageVector.equals(((ImageVectorEntry) it).imageVector)) {
            return false;
        }
        if (this.configFlags != ((ImageVectorEntry) it).configFlags) {
            return false;
        }
        return true;
    }
}
