/*
 * Holds a gradient as parallel arrays of float positions and ARGB colours, and resamples it at new
 * positions. Positions outside the key range take the end colour; positions inside blend the two
 * neighbouring colours. The arrays are stored by reference, not copied.
 */
package unnamed;

import java.util.Arrays;

public final class ColorStops {
    public final float[] keys;
    public final int[] values;

    public ColorStops(float[] _keys, int[] _values) {
        keys = _keys;
        values = _values;
    }

    /**
     * Copies as many entries as stops holds, so both arrays here must be at least that long.
     */
    public final void copyFrom(ColorStops stops) {
        for (int i = 0; i < stops.values.length; i++) {
            keys[i] = stops.keys[i];
            values[i] = stops.values[i];
        }
    }

    /**
     * The result keeps newKeys itself as its key array.
     */
    public final ColorStops interpolate(float[] newKeys) {
        int[] newValues = new int[newKeys.length];
        for (int i = 0; i < newKeys.length; i++) {
            newValues[i] = interpolate(newKeys[i]);
        }
        return new ColorStops(newKeys, newValues);
    }

    private int interpolate(float keyValue) {
        // binarySearch needs keys sorted ascending, and keys must be as long as values.
        int insertionPoint = Arrays.binarySearch(keys, keyValue);
        if (insertionPoint >= 0) { // Exact match
            return values[insertionPoint];
        } else { // No match
            // A negative result is -(insertion point) - 1. For example, keys {0, 0.5, 1} and 0.25
            // give -2, so the insertion point is 1 and blending runs between indices 0 and 1.
            insertionPoint = -(insertionPoint + 1);
            if (insertionPoint == 0) { // Before first gradient color
                return values[0];
            } else if (insertionPoint >= values.length) { // Past the last gradient color
                return values[values.length - 1];
            } else { // Inside gradient bounds; linearly interpolate
                float lowerKey = keys[insertionPoint - 1];
                float upperKey = keys[insertionPoint];
                // Continuing the example, (0.25 - 0) / (0.5 - 0) = 0.5, halfway between the two
                // colours.
                float interpolationRatio = (keyValue - lowerKey) / (upperKey - lowerKey);

                return (Integer) android.animation.ArgbEvaluator.getInstance().evaluate(interpolationRatio,
                        values[insertionPoint - 1], values[insertionPoint]);
            }
        }
    }

     @Override
     public final boolean equals(Object o) {
         if (this == o) return true;
         if (o == null || this.getClass() != o.getClass()) return false;

         final ColorStops that = (ColorStops) o;
         return Arrays.equals(keys, that.keys) && Arrays.equals(values, that.values);
     }

     @Override
     public final int hashCode() {
         int result = Arrays.hashCode(keys);
         result = 31 * result + Arrays.hashCode(values);
         return result;
     }
}
