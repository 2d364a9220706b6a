/*
 * Deferred action that, when invoked as a Kotlin Function0, stores source.toRunner() into
 * target.value and returns Unit. toRunner is called at invoke time, not at construction, so each
 * invocation stores a fresh result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssignmentAction implements Function0 {
    public final int mode;
    public final ValueHolder target;
    public final SignInDelegate source;

    public AssignmentAction(ValueHolder target, SignInDelegate source, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SignInDelegate source = this.source;
        ValueHolder target = this.target;
        // Every mode, including values outside 0 to 2, takes the same assignment, so mode never
        // changes the outcome.
        switch (this.mode) {
            case 0:
                target.value = source.toRunner();
                return unit;
            case 1:
                target.value = source.toRunner();
                return unit;
            case 2:
                target.value = source.toRunner();
                return unit;
            default:
                target.value = source.toRunner();
                return unit;
        }
    }
}
