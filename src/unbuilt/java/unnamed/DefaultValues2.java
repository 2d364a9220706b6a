/*
 * Builds a fixed map once, when the class loads, from nine ModifierFactory keys to default float
 * values. Keys e, k, j, l, h and i map to 1.0, d maps to 0.01, and f and g map to 0.4. The other
 * constant reads between the pairs only load values into locals.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultValues2 {
    public static final Map defaultValues;

    static {
        // The array length must match the nine slots filled below. A slot left unfilled would stay
        // null.
        Pair2[] pairs = new Pair2[9];
        Float one = Float.valueOf(1.0f);
        pairs[0] = new Pair2(ModifierFactory.e, one);
        dc5 firstCompanion = ec5.b;
        pairs[1] = new Pair2(ModifierFactory.k, one);
        rb5 secondCompanion = sb5.b;
        pairs[2] = new Pair2(ModifierFactory.j, one);
        pairs[3] = new Pair2(ModifierFactory.d, Float.valueOf(0.01f));
        pairs[4] = new Pair2(ModifierFactory.l, one);
        o5a thirdCompanion = r5a.b;
        pairs[5] = new Pair2(ModifierFactory.h, one);
        DurationConstants durationConstants = OffsetFormatter.b;
        pairs[6] = new Pair2(ModifierFactory.i, one);
        DimensionDefaults dimensionDefaults = ColorDefaults.b;
        Float pointFour = Float.valueOf(0.4f);
        pairs[7] = new Pair2(ModifierFactory.f, pointFour);
        int i = fb3.c;
        pairs[8] = new Pair2(ModifierFactory.g, pointFour);
        // MapFactory.e0 builds the final map from the pair array.
        defaultValues = MapFactory.e0(pairs);
    }
}
