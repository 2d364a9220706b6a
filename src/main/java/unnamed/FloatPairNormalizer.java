/*
 * Treats a long as two packed floats and replaces a pair whose halves are both zero with a shared
 * zero value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FloatPairNormalizer {
    private FloatPairNormalizer() {
    }

    public FloatPairNormalizer(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final long invoke_0Z3tplo(long j) {
        // The high 32 bits hold one float and the low 32 bits the other; Math.abs makes -0.0f
        // match 0.0f, so negative zeros are replaced as well.
        if (Math.abs(Float.intBitsToFloat((int) (j >> 32))) == 0.0f && Math.abs(Float.intBitsToFloat((int) (j & 4294967295L))) == 0.0f) {
            j = OffsetFormatter.Companion.getZero_F1C5BW0();
        }
        return j;
    }
}
