/*
 * Reads and writes fields of a target at a raw offset: floats and doubles go through this.b as
 * their int and long bit patterns, and booleans go to yad.i and yad.k or to yad.j and yad.l
 * depending on yad.e.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends bpb {
    public final int $r8$classId;

    public UnsafeMemoryAccessor(Unsafe unsafe, int classId) {
        super(unsafe, 2);
        this.$r8$classId = classId;
    }

    @Override
    public final boolean l(long offset, Object target) {
        return yad.e ? yad.i(offset, target) : yad.j(offset, target);
    }

    @Override
    public final void n(Object target, long offset, boolean value) {
        if (yad.e) {
            yad.k(target, offset, value);
        } else {
            yad.l(target, offset, value);
        }
    }

    @Override
    public final float o(long offset, Object target) {
        return Float.intBitsToFloat(this.b.getInt(target, offset));
    }

    @Override
    public final void s(Object target, long offset, float value) {
        // floatToIntBits writes every NaN as the one canonical NaN pattern, so a NaN payload is
        // not kept; doubles behave the same way.
        this.b.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double t(long offset, Object target) {
        return Double.longBitsToDouble(this.b.getLong(target, offset));
    }

    @Override
    public final void w(Object target, long offset, double value) {
        this.b.putLong(target, offset, Double.doubleToLongBits(value));
    }
}
