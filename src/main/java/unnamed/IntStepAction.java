/*
 * Turns a stored callback and an int into a no-argument function whose effect depends on kind.
 * Kinds 0 and 1 pass the value and a neighbouring value to a two-argument callback and return
 * true. Any other kind passes the value alone to a Mapper and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IntStepAction implements Function0 {
    public final int kind;
    public final kotlin.Function callback;
    public final int value;

    public IntStepAction(kotlin.Function callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int value = this.value;
        kotlin.Function callback = this.callback;
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function2) callback).invoke(Integer.valueOf(value), Integer.valueOf(value - 1));
                return Boolean.TRUE;
            case 1:
                ((kotlin.jvm.functions.Function2) callback).invoke(Integer.valueOf(value), Integer.valueOf(value + 1));
                return Boolean.TRUE;
            default:
                ((Mapper) callback).invoke(Integer.valueOf(value));
                return kotlin.Unit.INSTANCE;
        }
    }
}
