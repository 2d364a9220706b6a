/*
 * One suspend-lambda class serves two shapes, picked by mode. Mode 0, from the continuation-first
 * constructor, reads the current state from a StateHolder and returns what the Mapper makes of it.
 * Mode 1, from the mapper-first constructor, hands an Event to the Mapper and returns Unit. invoke
 * first calls create, which makes a fresh instance holding the argument in L$0, then runs
 * invokeSuspend on that copy, so the receiver's L$0 is never set by invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContinuationLambda extends SuspendLambdaBase implements Function2 {
    public Object L$0;
    public final int mode;
    public final Mapper $block;

    public ContinuationLambda(Mapper mapper, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.$block = mapper;
    }

    public ContinuationLambda(Continuation continuation, Mapper mapper) {
        super(2, continuation);
        this.mode = 0;
        this.$block = mapper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int mode = this.mode;
        Mapper block = this.$block;
        switch (mode) {
            case 0:
                {
                    ContinuationLambda continuationLambda = new ContinuationLambda(continuation, block);
                    continuationLambda.L$0 = obj;
                    return continuationLambda;
                }
            default:
                {
                    ContinuationLambda continuationLambda = new ContinuationLambda(block, continuation);
                    continuationLambda.L$0 = obj;
                    return continuationLambda;
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Mode 0 returns the Mapper's result, while the default branch drops it and
                // returns Unit.
                return ((ContinuationLambda) create((StateHolder) o, (Continuation) o1)).invokeSuspend(unit);
            default:
                {
                    ((ContinuationLambda) create((Event) o, (Continuation) o1)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Mapper block = this.$block;
        switch (mode) {
            case 0:
                {
                    // A failed resume value is rethrown before L$0 is read. The holder must be a
                    // StateHolderImpl, or the cast throws ClassCastException.
                    CoroutineResults.throwOnFailure(obj);
                    StateHolder holder = (StateHolder) this.L$0;
                    return block.invoke(((StateHolderImpl) holder).currentState());
                }
            default:
                {
                    CoroutineResults.throwOnFailure(obj);
                    block.invoke((Event) this.L$0);
                    return Unit.INSTANCE;
                }
        }
    }
}
