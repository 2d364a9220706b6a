/*
 * Reads and writes primitive values at raw offsets within an object. Doubles and floats go through
 * sun.misc.Unsafe as their long or int bit patterns. Booleans and bytes go through MemoryAccess,
 * which picks its fast or slow path from the useUnsafe flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeAccessorBase {
    public final int kind;

    public UnsafeMemoryAccessor2(Unsafe unsafe, int i) {
        super(unsafe, 5);
        this.kind = i;
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        switch (this.kind) {
            case 0:
                // useUnsafe is read on every call, so the path follows the flag's current value.
                return MemoryAccess.useUnsafe ? MemoryAccess.getBooleanFast(obj, j) : MemoryAccess.getBooleanSlow(obj, j);
            default:
                return MemoryAccess.useUnsafe ? MemoryAccess.getBooleanFast(obj, j) : MemoryAccess.getBooleanSlow(obj, j);
        }
    }

    @Override
    public final double getDouble(Object obj, long j) {
        int i = this.kind;
        Unsafe unsafe = this.unsafe;
        switch (i) {
            case 0:
                // Reads the eight bytes at offset j as a long and reinterprets the bits, so bits
                // 0x3FF0000000000000 give 1.0.
                return Double.longBitsToDouble(unsafe.getLong(obj, j));
            default:
                return Double.longBitsToDouble(unsafe.getLong(obj, j));
        }
    }

    @Override
    public final float getFloat(Object obj, long j) {
        int i = this.kind;
        Unsafe unsafe = this.unsafe;
        switch (i) {
            case 0:
                // The same with four bytes, so int bits 0x3F800000 give 1.0f.
                return Float.intBitsToFloat(unsafe.getInt(obj, j));
            default:
                return Float.intBitsToFloat(unsafe.getInt(obj, j));
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.kind) {
            case 0:
                if (MemoryAccess.useUnsafe) {
                    // true is stored as byte 1 and false as 0, so a boolean occupies one byte at
                    // offset j.
                    MemoryAccess.putByteFast(obj, j, z ? (byte) 1 : (byte) 0);
                    break;
                } else {
                    MemoryAccess.putByteSlow(obj, j, z ? (byte) 1 : (byte) 0);
                    break;
                }
            default:
                if (MemoryAccess.useUnsafe) {
                    MemoryAccess.putByteFast(obj, j, z ? (byte) 1 : (byte) 0);
                    break;
                } else {
                    MemoryAccess.putByteSlow(obj, j, z ? (byte) 1 : (byte) 0);
                    break;
                }
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        switch (this.kind) {
            case 0:
                if (MemoryAccess.useUnsafe) {
                    MemoryAccess.putByteFast(obj, j, b);
                    break;
                } else {
                    MemoryAccess.putByteSlow(obj, j, b);
                    break;
                }
            default:
                if (MemoryAccess.useUnsafe) {
                    MemoryAccess.putByteFast(obj, j, b);
                    break;
                } else {
                    MemoryAccess.putByteSlow(obj, j, b);
                    break;
                }
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.kind) {
            case 0:
                // doubleToLongBits maps every NaN to one canonical bit pattern, so NaN payloads
                // are not kept, while negative zero keeps its sign bit.
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                break;
            default:
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                break;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        int i = this.kind;
        Unsafe unsafe = this.unsafe;
        switch (i) {
            case 0:
                // floatToIntBits likewise collapses all NaNs into one pattern, and 1.0f is stored
                // as 0x3F800000.
                unsafe.putInt(obj, j, Float.floatToIntBits(f));
                break;
            default:
                unsafe.putInt(obj, j, Float.floatToIntBits(f));
                break;
        }
    }
}
