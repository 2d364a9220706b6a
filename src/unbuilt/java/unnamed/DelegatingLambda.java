/*
 * Renders one of two row forms when invoked with a composer, chosen by which constructor built it.
 * The first invoke argument must be a Composer and the second is ignored. The stored values keep
 * their constructor types and invoke casts them back, so the index each constructor sets must
 * match the branch that reads them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingLambda implements Function2 {
    public final int index;
    public final String title;
    public final Object secondaryValue;
    public final boolean enabled;
    public final Function0 action;
    public final Object trailingValue;

    /**
     * Index 1: secondaryValue holds text and trailingValue a Modifier, as the default branch
     * expects; the last int is not stored.
     */
    public DelegatingLambda(String title, String secondaryValue, boolean enabled, Function0 action, Modifier trailingValue, int unused) {
        index = 1;
        this.title = title;
        this.secondaryValue = secondaryValue;
        this.enabled = enabled;
        this.action = action;
        this.trailingValue = trailingValue;
    }

    /**
     * Index 0: both extra values are Function0 actions, read back by case 0.
     */
    public DelegatingLambda(String title, boolean enabled, Function0 action, Function0 secondaryValue, Function0 trailingValue, int unused) {
        index = 0;
        this.title = title;
        this.enabled = enabled;
        this.action = action;
        this.secondaryValue = secondaryValue;
        this.trailingValue = trailingValue;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Object trailingValue = this.trailingValue;
        Object secondaryValue = this.secondaryValue;
        switch (index) {
            case 0: {
                Function0 secondaryAction = (Function0) secondaryValue;
                Function0 trailingAction = (Function0) trailingValue;
                Composer composer = (Composer) o;
                int changed = ModifierFactory.removeColumns(1);
                IndexMath.applyItem(title, this.enabled, action, secondaryAction, trailingAction, composer, changed);
                return unit;
            }
            // Every index but 0 lands here and casts secondaryValue to String.
            default: {
                String text = (String) secondaryValue;
                Modifier modifier = (Modifier) trailingValue;
                Composer composer = (Composer) o;
                int changed = ModifierFactory.removeColumns(1);
                TextRows.show(title, text, this.enabled, action, modifier, composer, changed);
                return unit;
            }
        }
    }
}
