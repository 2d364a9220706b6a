/*
 * Serializable size spec that holds an optional minimum and maximum size, with a null bound
 * meaning absent; equality and the hash code both compare the bounds by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@SerializableModel
public final class FillRange implements SizeSpec {
    public static final FillRangeCompanion Companion = new FillRangeCompanion(null);
    public final SizeValue max;
    public final SizeValue min;

    public FillRange() {
        this.min = null;
        this.max = null;
    }

    public FillRange(int mask, SizeValue min, SizeValue max) {
        // Bit 1 keeps min and bit 2 keeps max: mask 3 keeps both, mask 2 keeps only max, and mask
        // 0 leaves both null whatever is passed.
        this.min = (mask & 1) == 0 ? null : min;
        if ((mask & 2) == 0) {
            this.max = null;
        } else {
            this.max = max;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FillRange)) {
            return false;
        }
        FillRange fillRange = (FillRange) obj;
        return Intrinsics.areEqual(this.min, fillRange.min) && Intrinsics.areEqual(this.max, fillRange.max);
    }

    @Override
    public final int hashCode() {
        SizeValue minValue = this.min;
        // Each bound is hashed by its int value, with null counting as 0, and combined as min
        // times 31 plus max; for example, min 4 and max 10 give 124 plus 10, which is 134.
        int hashCode = (minValue == null ? 0 : Integer.hashCode(minValue.value)) * 31;
        SizeValue maxValue = this.max;
        return hashCode + (maxValue != null ? Integer.hashCode(maxValue.value) : 0);
    }

    @Override
    public final String toString() {
        return "Fill(min=" + this.min + ", max=" + this.max + ")";
    }
}
