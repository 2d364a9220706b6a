/*
 * A Function2 that repeats one of two drawing calls with the arguments captured at construction.
 * The constructor used fixes kind: 0 for the Mapper form and 1 for the spec form. The shared
 * fields first to fourth hold different types per kind and are cast back in invoke, which takes a
 * Composer and an Integer and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda implements Function2 {

    public final int kind;
    public final Object first;
    public final Modifier modifier;
    public final Object second;
    public final Object third;
    public final FunctionBase fourth;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0 holds four Mappers, the modifier and two ints; invoke casts fourth back to Mapper.
     */
    public SurfaceLambda(Mapper mapper, Modifier modifier, Mapper mapper2, Mapper mapper3, Mapper mapper4, int i, int i2) {
        this.kind = 0;
        this.first = mapper;
        this.modifier = modifier;
        this.second = mapper2;
        this.third = mapper3;
        this.fourth = mapper4;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 1 holds the spec objects plus i and i2, which reach SlotRenderer unchanged as changed
     * and defaults.
     */
    public SurfaceLambda(Modifier modifier, LayoutSpec layoutSpec, StyleSpec styleSpec, ThemeSpec themeSpec, int i, int i2, SlotSpec slotSpec, int i3) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = layoutSpec;
        this.second = styleSpec;
        this.third = themeSpec;
        this.changed = i;
        this.defaults = i2;
        this.fourth = slotSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (this.kind) {
            case 0:
                Mapper mapper = (Mapper) obj6;
                Mapper mapper2 = (Mapper) obj5;
                Mapper mapper3 = (Mapper) obj4;
                Mapper mapper4 = (Mapper) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only dereferenced, so a null one throws
                // NullPointerException; its value is not used. The stored changed flags are ORed
                // with 1 before mergeFlags.
                int flags = ModifierFactory.mergeFlags(this.changed | 1);
                SharedHelpers.drawLabeledField(mapper, this.modifier, mapper2, mapper3, mapper4, composer, flags, this.defaults);
                return unit;
            default:
                LayoutSpec layoutSpec = (LayoutSpec) obj6;
                StyleSpec styleSpec = (StyleSpec) obj5;
                ThemeSpec themeSpec = (ThemeSpec) obj4;
                SlotSpec slotSpec = (SlotSpec) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here changed and defaults go to render as plain arguments, and the flags passed
                // through mergeFlags are a fixed constant instead of being derived from changed.
                int mergeFlags = ModifierFactory.mergeFlags(1572865);
                SlotRenderer.render(this.modifier, layoutSpec, styleSpec, themeSpec, this.changed, this.defaults, slotSpec, composer2, mergeFlags);
                return unit;
        }
    }
}
