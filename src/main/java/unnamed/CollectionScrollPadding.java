/*
 * Immutable pair of start and end padding floats with value equality, a matching hash and a
 * readable string; ZERO holds both values as 0.
 */
package unnamed;

public final class CollectionScrollPadding {
    public static final CollectionScrollPadding ZERO;
    public final float end;
    public final float start;

    static {
        ZERO = new CollectionScrollPadding(0.0f, 0.0f);
    }

    public CollectionScrollPadding(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionScrollPadding)) {
            return false;
        }
        CollectionScrollPadding collectionScrollPadding = (CollectionScrollPadding) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, unlike a plain ==
        // comparison.
        return Float.compare(this.start, collectionScrollPadding.start) == 0 && Float.compare(this.end, collectionScrollPadding.end) == 0;
    }

    public final int hashCode() {
        // Start is multiplied by 31 and end is added, so swapped values usually hash differently.
        return Float.hashCode(this.end) + (Float.hashCode(this.start) * 31);
    }

    public final String toString() {
        return "CollectionScrollPadding(start=" + this.start + ", end=" + this.end + ')';
    }
}
