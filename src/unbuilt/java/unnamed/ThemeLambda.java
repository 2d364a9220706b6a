/*
 * Replays a renderTheme call from captured arguments: invoke takes a composer and an Integer,
 * derives flags from the stored changed value, and passes everything back in constructor order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that captures every argument of renderTheme and replays the call with the
 * supplied composer.
 */
public final class ThemeLambda implements Function2 {

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Mapper firstMapper;
    public final Mapper secondMapper;
    public final Mapper thirdMapper;
    public final Modifier modifier;
    /**
     * Raw changed flags that invoke sets bit 0 on and then merges, so a stored 4 is passed on as
     * mergeFlags(5).
     */
    public final int changed;

    public ThemeLambda(boolean z, boolean z2, boolean z3, Mapper mapper, Mapper mapper2, Mapper mapper3, Modifier modifier, int i) {
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.firstMapper = mapper;
        this.secondMapper = mapper2;
        this.thirdMapper = mapper3;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer whose value is never read; a null or non-Integer
        // throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets bit 0 of the stored changed flags before merging.
        int mergeFlags = ModifierFactory.mergeFlags(this.changed | 1);
        // The composer and merged flags follow the seven captured values.
        ByteStringUtils.renderTheme(this.firstFlag, this.secondFlag, this.thirdFlag, this.firstMapper, this.secondMapper, this.thirdMapper, this.modifier, composer, mergeFlags);
        return Unit.INSTANCE;
    }
}
