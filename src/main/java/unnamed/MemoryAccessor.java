/*
 * Abstract base over a sun.misc.Unsafe instance that declares typed get and put accessors for
 * subclasses to implement. The accessors come in offset-first and target-first parameter orders,
 * some with volatile or ordered variants. The constructor only stores the Unsafe and an integer
 * version. checkAvailability reads both fields and uses reflection to decide whether the core
 * Unsafe methods exist, and the version only picks which utility class logs a failed probe.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
    /**
     * The wrapped Unsafe; when it is null, checkAvailability returns false.
     */
    public final Unsafe unsafe;
    /**
     * Selects the branch in checkAvailability: 0 logs failures through PrimaryUnsafeUtil, and any
     * other value logs through SecondaryUnsafeUtil.
     */
    public final int version;

    public abstract double getDouble(long offset, Object target);

    public abstract double getDoubleAt(Object target, long offset);

    public abstract double getDoubleFrom(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract float getFloatAt(Object target, long offset);

    public abstract float getFloatVolatile(long offset, Object target);

    public abstract boolean getBoolean(long offset, Object target);
    public abstract boolean getBooleanAt(Object target, long offset);
    public abstract boolean getBooleanFrom(long offset, Object target);
    public abstract boolean getBooleanVolatile(long offset, Object target);

    public abstract byte getByte(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);
    public abstract void putBooleanAt(Object target, long offset, boolean value);
    public abstract void putBooleanVolatile(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);
    public abstract void putByteAt(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);
    public abstract void putDoubleAt(Object target, long offset, double value);

    public abstract void putDoubleOrdered(Object target, long offset, double value);

    public abstract void putDoubleVolatile(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract void putFloatAt(Object target, long offset, float value);

    public abstract void putFloatOrdered(Object target, long offset, float value);

    public abstract void putFloatVolatile(Object target, long offset, float value);

    public abstract boolean supportsUnaligned();

    /**
     * Stores its arguments without validation, so a null Unsafe is accepted.
     */
    public MemoryAccessor(Unsafe unsafe, int i) {
        this.version = i;
        this.unsafe = unsafe;
    }

    // Checks via reflection that the Unsafe instance exposes the offset and field access methods.
    public boolean checkAvailability() {
        int version = this.version;
        // Primitive class literals are needed because getMethod matches exact parameter types, so
        // long.class and Long.class are different lookups.
        Class<Integer> intType = int.class;
        Class<Long> longType = long.class;
        Unsafe unsafe = this.unsafe;
        // Both branches probe the same nine methods and differ only in the logger used on failure.
        switch (version) {
            case 0:
                if (unsafe != null) {
                    try {
                        Class unsafeClass = unsafe.getClass();
                        // getMethod throws NoSuchMethodException at the first missing method,
                        // which jumps to the catch and skips the remaining probes.
                        unsafeClass.getMethod("objectFieldOffset", Field.class);
                        unsafeClass.getMethod("arrayBaseOffset", Class.class);
                        unsafeClass.getMethod("arrayIndexScale", Class.class);
                        unsafeClass.getMethod("getInt", Object.class, longType);
                        unsafeClass.getMethod("putInt", Object.class, longType, intType);
                        unsafeClass.getMethod("getLong", Object.class, longType);
                        unsafeClass.getMethod("putLong", Object.class, longType, longType);
                        unsafeClass.getMethod("getObject", Object.class, longType);
                        unsafeClass.getMethod("putObject", Object.class, longType, Object.class);
                        // Reached only when every probe resolved.
                        return true;
                    } catch (Throwable e) {
                        // Catching Throwable also turns SecurityException or any Error raised
                        // during lookup into a false result after logging.
                        PrimaryUnsafeUtil.logUnavailable(e);
                    }
                }
                // Also the result when unsafe is null, and nothing is logged in that case.
                return false;
            default:
                if (unsafe != null) {
                    try {
                        Class unsafeClass = unsafe.getClass();
                        unsafeClass.getMethod("objectFieldOffset", Field.class);
                        unsafeClass.getMethod("arrayBaseOffset", Class.class);
                        unsafeClass.getMethod("arrayIndexScale", Class.class);
                        unsafeClass.getMethod("getInt", Object.class, longType);
                        unsafeClass.getMethod("putInt", Object.class, longType, intType);
                        unsafeClass.getMethod("getLong", Object.class, longType);
                        unsafeClass.getMethod("putLong", Object.class, longType, longType);
                        unsafeClass.getMethod("getObject", Object.class, longType);
                        unsafeClass.getMethod("putObject", Object.class, longType, Object.class);
                        return true;
                    } catch (Throwable e) {
                        // Same handling as the version 0 branch, but logged through
                        // SecondaryUnsafeUtil.
                        SecondaryUnsafeUtil.logUnavailable(e);
                    }
                }
                return false;
        }
    }
}
