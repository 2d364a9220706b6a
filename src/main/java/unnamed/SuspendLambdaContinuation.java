/*
 * Three-argument suspend lambda whose body only rethrows a failed result. invoke ignores its first
 * two arguments, builds a fresh instance bound to the continuation passed as the third, runs
 * invokeSuspend with Unit and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SuspendLambdaContinuation extends SuspendLambdaBase implements Function3<Object, Object, Object, Object> {

    public SuspendLambdaContinuation(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        SuspendLambdaContinuation lambda = new SuspendLambdaContinuation(3, (Continuation2) p2);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If result holds a failure, throwOnFailure rethrows its exception; otherwise the body
        // finishes with Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
