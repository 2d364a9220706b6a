/*
 * Wraps a suspending block as a one-argument suspend function whose argument is ignored, with the
 * kind fixed at construction deciding the result. Kinds 0 and 1 run the block and return Unit,
 * while kinds 2 and 3 return whatever the block returns.
 */
package unnamed

import kotlin.coroutines.Continuation

private class ContinuationBlock(val kind: Int, val block: suspend () -> Any?) : suspend (Any?) -> Any? {
            /** The launched form: the block, the (unused) completion and the kind. */
            constructor(block: suspend () -> Any?, completion: Continuation<*>?, kind: Int) : this(kind, block)

            /**
             * Only kind and block shape the result, since value is never read.
             */
            override suspend operator fun invoke(value: Any?): Any? {
                when (kind) {
                    0 -> {
                        block()
                        return Unit
                    }
                    1 -> {
                        block()
                        return Unit
                    }
                    2 -> {
                        return block()
                    }
                    3 -> {
                        return block()
                    }
                    else -> {
                        ads_mobile_sdk.cy3.a(ads_mobile_sdk.cy3.b(), null)
                        return block()
                    }
                }
            }
        }
