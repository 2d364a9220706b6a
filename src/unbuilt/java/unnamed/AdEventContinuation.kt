/*
 * Three-argument suspend lambdas for ad events, chosen by variant: variant 0 passes its String
 * argument to Purchases.sharedInstance.e with ANDROID_ADMOB_NEXT_GEN_ADAPTER, and variants 1 and 2
 * send a new NativeMessagePayload to an ads_mobile_sdk.s41 under the names
 * onSdkAdUserInteractionClick and onSdkImpression. invoke builds a fresh instance holding the
 * first argument and the caller's continuation, then starts invokeSuspend, whose label records
 * whether the call has already suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AdEventContinuation(
    arity: Int,
    completion: Continuation<Any?>?,
    private val variant: Int
) : SuspendLambdaBase(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    private var label: Int = 0
    private var argument: Any? = null

    /**
     * p2 is ignored and p3 must be the caller's continuation; each call makes a new instance, so
     * label and argument are never shared between calls.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val kind = p1 as String
                val completion = p3 as Continuation<Any?>
                val lambda = AdEventContinuation(3, completion, 0)
                lambda.argument = kind
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val p0 = p1 as ads_mobile_sdk.s41
                val completion = p3 as Continuation<Any?>
                val lambda = AdEventContinuation(3, completion, 1)
                lambda.argument = p0
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val p0 = p1 as ads_mobile_sdk.s41
                val completion = p3 as Continuation<Any?>
                val lambda = AdEventContinuation(3, completion, 2)
                lambda.argument = p0
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Label 0 starts the call and sets label to 1 before calling out, so a resume lands in case 1;
     * any other label throws.
     */
    override fun invokeSuspend(p1: Any?): Any? {
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        val kind = argument as String
                        val sharedInstance = Purchases.sharedInstance
                        val adapter = AdType.ANDROID_ADMOB_NEXT_GEN_ADAPTER
                        // Cleared before the call so the instance no longer references the string
                        // while it waits.
                        argument = null
                        label = 1
                        return sharedInstance.e(kind, adapter, ZeroArg(2, null, 1), this)
                    }
                    // The resumed value becomes the lambda's result.
                    1 -> return p1
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        val session = argument as ads_mobile_sdk.s41
                        val payload = NativeMessagePayload()
                        label = 1
                        val coOut = session.a(payload, "onSdkAdUserInteractionClick", this)
                        // Returns COROUTINE_SUSPENDED when the send suspends; otherwise completes
                        // with Unit.
                        return if (coOut == suspended) coOut else Unit
                    }
                    1 -> return Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        val session = argument as ads_mobile_sdk.s41
                        val payload = NativeMessagePayload()
                        label = 1
                        // Same steps as the click variant, under the impression event name.
                        val coOut = session.a(payload, "onSdkImpression", this)
                        return if (coOut == suspended) coOut else Unit
                    }
                    1 -> return Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
