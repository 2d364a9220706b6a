/*
 * Range-bounded converter where a returns 2 and b returns -2 for any index. e clamps its third
 * argument, f clamps its first three before calling eg5.b, and d clamps two values and packs them
 * into one long.
 */
package unnamed;

// Clamps every component to the range [-2, 2].
public final class ClampedFloatConverter extends tp1 {
    public ClampedFloatConverter(String name, long model, int id) {
        super(name, model, id);
    }

    @Override
    public float e(float v1, float v2, float v3) {
        if(v3 < -2.0f) {
            v3 = -2.0f;
        }
        if(v3 > 2.0f) {
            return 2.0f;
        }
        return v3;
    }

    @Override
    public float a(int index) {
        return 2.0f;
    }

    @Override
    public float b(int index) {
        return -2.0f;
    }

    @Override
    public long f(float f, float v1, float v2, float v3, tp1 converter) {
        if(f < -2.0f) {
            f = -2.0f;
        }
        if(f > 2.0f) {
            f = 2.0f;
        }
        if(v1 < -2.0f) {
            v1 = -2.0f;
        }
        if(v1 > 2.0f) {
            v1 = 2.0f;
        }
        if(v2 < -2.0f) {
            v2 = -2.0f;
        }
        if(v2 > 2.0f) {
            v2 = 2.0f;
        }
        return eg5.b(f, v1, v2, v3, converter);
    }

    @Override
    public long d(float v1, float v2, float v3) {
        if(v1 < -2.0f) {
            v1 = -2.0f;
        }
        if(v1 > 2.0f) {
            v1 = 2.0f;
        }
        if(v2 < -2.0f) {
            v2 = -2.0f;
        }
        if(v2 > 2.0f) {
            v2 = 2.0f;
        }
        // v1's raw bits fill the high 32 bits and v2's the low 32; the mask stops sign extension,
        // so v1 1.0f and v2 -1.0f give 0x3F800000BF800000 rather than all ones in the high half.
        return ((long)Float.floatToRawIntBits(v1)) << 0x20 | ((long)Float.floatToRawIntBits(v2)) & 0xFFFFFFFFL;
    }
}
