/*
 * Coroutine body that, depending on mode, makes one call on a CvAssistantGate owner: mode 0 calls
 * refresh on owner.assistant(), mode 1 calls onUpdate, and any other mode calls onToggle. create
 * copies owner and mode for a new continuation, and invoke casts its first argument, builds the
 * instance and runs invokeSuspend immediately.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoroutineAction extends SuspendLambda implements Function2 {
    public final int mode;
    public final CvAssistantGate owner;

    public CoroutineAction(CvAssistantGate owner, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // create ignores obj, since no branch of invokeSuspend reads the value passed to
                // invoke.
                return new CoroutineAction(this.owner, continuation, 0);
            case 1:
                return new CoroutineAction(this.owner, continuation, 1);
            default:
                return new CoroutineAction(this.owner, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 2 expect a Boolean and mode 1 a Unit; any other argument type fails
                // the cast with ClassCastException before the owner is called.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ((CoroutineAction) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineAction) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return ((CoroutineAction) create(Boolean.valueOf(booleanValue2), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each branch makes exactly one owner call and then returns Unit, so the coroutine
        // completes in a single step without suspending.
        switch (this.mode) {
            case 0:
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                int i = CvAssistantGate.DEFAULT_INDEX;
                this.owner.assistant().refresh();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons state2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                int i2 = CvAssistantGate.DEFAULT_INDEX;
                this.owner.onUpdate();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons state3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                int i3 = CvAssistantGate.DEFAULT_INDEX;
                this.owner.onToggle();
                return Unit.INSTANCE;
        }
    }
}
