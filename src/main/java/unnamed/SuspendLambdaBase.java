/*
 * Passes SuspendLambda's constructor through unchanged: arity is the number of parameters the
 * lambda takes, and completion is the continuation it reports its result to.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda under the name the hand-written suspend lambdas extend; Kotlin files can
 * reach the internal class only through this Java subclass.
 */
public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
