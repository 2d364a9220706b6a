/*
 * Models a ComponentSpace whose components all lie in [-2, 2]. The bounds are the same for every
 * component, and pack, clamp and evaluate clamp their inputs into that range before using them.
 */
package unnamed;

public final class FloatClampRange extends ComponentSpace {
    @Override
    public final float upperBound(int num) {
        return 2.0f;
    }

    @Override
    public final float lowerBound(int num) {
        return -2.0f;
    }

    @Override
    public final long pack(float x, float v, float a) {
        if (x < -2.0f) {
            x = -2.0f;
        }
        if (x > 2.0f) {
            x = 2.0f;
        }
        if (v < -2.0f) {
            v = -2.0f;
        }
        if (v > 2.0f) {
            v = 2.0f;
        }
        // Clamped x goes to the high 32 bits and clamped v to the low 32, while a is ignored. The
        // mask stops v's sign extension from overwriting x; for example, v = -1.0f has raw bits
        // 0xBF800000.
        int packFloat = Float.floatToRawIntBits(x);
        int packFloat1 = Float.floatToRawIntBits(v);
        return ((long) packFloat << 32) | (((long) packFloat1) & 4294967295L);
    }

    /**
     * Only a is clamped and returned; x and v are ignored.
     */
    @Override
    public final float clamp(float x, float v, float a) {
        if (a < -2.0f) {
            a = -2.0f;
        }
        if (a > 2.0f) {
            a = 2.0f;
        }
        return a;
    }

    @Override
    public final long evaluate(float x, float v, float a, float t, ComponentSpace r) {
        if (x < -2.0f) {
            x = -2.0f;
        }
        if (x > 2.0f) {
            x = 2.0f;
        }
        if (v < -2.0f) {
            v = -2.0f;
        }
        if (v > 2.0f) {
            v = 2.0f;
        }
        if (a < -2.0f) {
            a = -2.0f;
        }
        if (a > 2.0f) {
            a = 2.0f;
        }
        // The clamped values and t are passed on unchanged to Checks.packValues.
        return Checks.packValues(x, v, a, t, r);
    }

    public FloatClampRange(String name, long slotCount, int containerIdx) {
        super(name, slotCount, containerIdx);
    }
}
