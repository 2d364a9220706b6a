/*
 * A three-parameter suspend lambda whose mode field selects one of two bodies. Mode 0 (built from
 * a HoldingState) suspends on release and then returns Unit. Mode 1 (built from an arity) takes a
 * FileDataStore as its first argument and returns what FileDataStore.load produces. invoke builds
 * a new instance for each call, using the continuation passed as p3, and runs invokeSuspend on it.
 * The label field records whether that instance is starting or resuming after a suspension.
 */
package unnamed

class SuspendActionLambda : SuspendLambdaBase, Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 means not started and 1 means resumed after the suspending call; any other value is
     * rejected as a resume before invoke.
     */
    var label: Int = 0
    val mode: Int
    var input: Any? = null

    constructor(arity: Int, completion: Continuation2<*>?) : super(arity, completion) {
        mode = 1
    }

    constructor(hs: HoldingState, completion: Continuation2<*>?) : super(3, completion) {
        mode = 0
        input = hs
    }

    /**
     * p2 is never read. A new instance per call keeps label and input separate between calls.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val a = Unit
        when (mode) {
            0 -> {
                val continuation = p3 as Continuation2<*>?
                val ms: HoldingState = input as HoldingState
                val ur = SuspendActionLambda(ms, continuation)
                return ur.invokeSuspend(a)
            }

            else -> {
                val ly: FileDataStore = p1 as FileDataStore
                val e: Continuation2<*>? = p3 as Continuation2<*>?

                val ur = SuspendActionLambda(3, e)
                ur.input = ly
                return ur.invokeSuspend(a)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var o: Any? = result
        var o1: Any? = null

        when (mode) {
            0 -> {
                val coroutineSuspended: Any? = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(o)
                        val v = input as HoldingState
                        label = 1
                        // If release suspends, the marker goes back to the caller, and the resume
                        // comes back with label 1 and ends with Unit.
                        if (v.release(this) == coroutineSuspended) return coroutineSuspended
                    }

                    1 -> CoroutineResults.throwOnFailure(o)
                    else -> {
                        Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                o1 = Unit
                return o1
            }

            else -> {
                val coroutineSuspended: Any? = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(o)

                        val v = input as FileDataStore

                        label = 1
                        // Either the load result directly or, after a suspension, the resumed
                        // value in the label 1 branch, is what the lambda returns.
                        o = FileDataStore.load(v, this)
                        if (o == coroutineSuspended) return coroutineSuspended
                    }

                    1 -> {
                        CoroutineResults.throwOnFailure(o)
                    }

                    else -> {
                        Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return o
            }
        }
    }
}
