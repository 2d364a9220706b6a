/*
 * Adapts an ActionRunner to FallbackAction: invoking it with a Receiver stops the runner through
 * ActionRunner.stop and returns Kotlin's Unit, whichever index was given.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker implements FallbackAction {
    public final int index;
    public final ActionRunner action;

    public ActionInvoker(ActionRunner action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public Object invoke(Object object) {
        ((Receiver) object).getClass();
        switch (index) {
            case 0:
                ActionRunner.stop(action);
                return Unit.INSTANCE;
            default:
                ActionRunner.stop(action);
                return Unit.INSTANCE;
        }
    }
}
