/*
 * Bundles the density, layout direction, canvas and packed size for one drawing pass into a
 * mutable holder. Its equality, hash and text form all cover the same four fields.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;

public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public Canvas canvas;
    public long size;

    /**
     * Density and canvas are compared with Intrinsics.areEqual, which treats two nulls as equal.
     * The layout direction enum is compared by identity, and size by its raw packed bits.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawParams)) {
            return false;
        }
        DrawParams drawParams = (DrawParams) obj;
        if (!Intrinsics.areEqual(this.density, drawParams.density)) {
            return false;
        }
        if (this.layoutDirection != drawParams.layoutDirection) {
            return false;
        }
        if (Intrinsics.areEqual(this.canvas, drawParams.canvas)) {
            return this.size == drawParams.size;
        }
        return false;
    }

    /**
     * Folds density, layout direction, canvas and size in that order with the multiplier 31.
     * Unlike equals, this needs the first three fields to be non-null, because it calls hashCode
     * on each of them.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.canvas.hashCode();
        long sizeValue = this.size;
        return Long.hashCode(sizeValue) + ((hashCode + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawParams(density=");
        sb.append(this.density);
        sb.append(", layoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", canvas=");
        sb.append(this.canvas);
        sb.append(", size=");
        // The size is packed: width in the high 32 bits, height in the low ones.
        String sizeText = "Size(" + Float.intBitsToFloat((int) (this.size >> 32)) + ", " + Float.intBitsToFloat((int) this.size) + ")";
        // For example, a size holding the float bits of 100 and 50 appends Size(100.0, 50.0).
        sb.append(sizeText);
        sb.append(')');
        return sb.toString();
    }
}
