package unnamed;

import kotlin.jvm.functions.Function2;

public final class MinFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    /**
     * A shared reference to Math.min. Each argument may be any Number and is converted with
     * intValue() before comparing.
     */
    public static final MinFunction INSTANCE = new MinFunction(2, Math.class, "min", "min(II)I", 1);

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return Integer.valueOf(Math.min(((Number) first).intValue(), ((Number) second).intValue()));
    }
}
