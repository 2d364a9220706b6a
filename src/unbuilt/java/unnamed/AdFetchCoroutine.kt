/*
 * Runs one of two suspendable bodies, chosen by the variant fixed in the constructor. Variant 0
 * reads the pending SelectionItem from a MutableCell, writes a new SelectionState built by a
 * SelectionTransition, and passes any emitted item to SelectionEvents.dispatch together with both
 * handlers and the host. When flag is true, variant 0 first stores the item and suspends on a
 * delay, then applies the item only if it is still pending. Variant 1 hands its request, two ids,
 * UUID and flag to AdLoader.load and returns whatever that call returns. invoke builds a fresh
 * instance through create and starts it with a unit result, and label records where a resumed call
 * continues.
 */
package unnamed

import ads_mobile_sdk.AdLoader
import java.util.UUID

/**
 * Two merged coroutine bodies: variant 0 applies a pending selection, optionally after a short delay;
 * variant 1 loads ads through [AdLoader].
 */
class AdFetchCoroutine : BaseSuspendLambda, Func2 {
    /**
     * Resume point: 0 means not yet started and 1 means resumed after the active variant's
     * suspending call. Any other value makes invokeSuspend report an illegal state and return
     * null.
     */
    var label: Int = 0
    /**
     * Set to 0 by the selection constructor and to 1 by the loader constructor. create and
     * invokeSuspend cast the shared Any? fields according to this value.
     */
    val variant: Int

    // Holds the loader for variant 1 and the pending item across the delay for variant 0
    var stateSlot: Any? = null
    /**
     * The four Any? fields hold different types per variant. Variant 1 stores the request, primary
     * id, secondary id and UUID in them. Variant 0 stores the cell, first handler, second handler
     * and host.
     */
    val subject: Any?
    val primaryArg: Any?
    val secondaryArg: Any?
    val extraArg: Any?
    val flag: Boolean

    constructor(
        loader: AdLoader,
        request: AdLoadRequest,
        primaryId: String,
        secondaryId: String,
        requestId: UUID,
        flag: Boolean,
        completion: CoroutineContinuation,
    ) : super(2, completion) {
        variant = 1
        stateSlot = loader
        subject = request
        primaryArg = primaryId
        secondaryArg = secondaryId
        extraArg = requestId
        this.flag = flag
    }

    /**
     * stateSlot stays null for this variant until invokeSuspend stores the item before the delay.
     */
    constructor(
        flag: Boolean,
        cell: MutableCell,
        firstHandler: Func1,
        host: SelectionHost,
        secondHandler: Func1,
        completion: CoroutineContinuation,
    ) : super(2, completion) {
        variant = 0
        this.flag = flag
        subject = cell
        primaryArg = firstHandler
        extraArg = host
        secondaryArg = secondHandler
    }

    /**
     * Copies only the captured arguments into a new instance bound to completion, so the copy
     * starts with label 0. The value argument is ignored.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (variant) {
            0 -> {
                val cell = subject as MutableCell
                val firstHandler = primaryArg as Func1
                val host = extraArg as SelectionHost
                val secondHandler = secondaryArg as Func1
                return AdFetchCoroutine(flag, cell, firstHandler, host, secondHandler, completion)
            }
            else -> return AdFetchCoroutine(
                stateSlot as AdLoader,
                subject as AdLoadRequest,
                primaryArg as String,
                secondaryArg as String,
                extraArg as UUID,
                flag,
                completion,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (variant) {
            // Both branches do the same thing: p1 is only cast to TaskScope and is not used
            // further, because create ignores its value.
            0 -> return (create(p1 as TaskScope, p2 as CoroutineContinuation) as AdFetchCoroutine).invokeSuspend(unit)
            else -> return (create(p1 as TaskScope, p2 as CoroutineContinuation) as AdFetchCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val secondHandler = secondaryArg as Func1
                val host = extraArg as SelectionHost
                val firstHandler = primaryArg as Func1
                val cell = subject as MutableCell
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val unit = UnitValue.INSTANCE
                val item: SelectionItem?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    item = stateSlot as SelectionItem
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    item = (cell.value as SelectionState).pendingItem
                    // If nothing is pending, the call returns Unit without touching the cell.
                    if (item == null) {
                        return unit
                    }
                    // Without flag the item is applied at once: the cell gets a copied state and
                    // the pending item becomes the emitted one. If pending is null, the state is
                    // kept and nothing is dispatched.
                    if (!flag) {
                        val current = cell.value as SelectionState
                        val pending = current.pendingItem
                        val transition: SelectionTransition
                        if (pending == null) {
                            transition = SelectionTransition(current, null, 6)
                        } else if (flag) {
                            transition = SelectionTransition(current, null, 6)
                        } else {
                            transition = SelectionTransition(SelectionState.copyDefault(current, 2), pending, 4)
                        }
                        // The new state is stored in the cell before the emitted item is
                        // dispatched.
                        cell.value = transition.state
                        val emitted = transition.emitted
                        if (emitted != null) {
                            SelectionEvents.dispatch(firstHandler, host, secondHandler, emitted)
                        }
                        return unit
                    }
                    // The item is saved and label set to 1 before the delay, so a resume can
                    // compare the item with whatever is pending by then. If delay completes
                    // without suspending, execution falls through to the same comparison.
                    stateSlot = item
                    label = 1
                    if (DelaySupport.delay(300L, this) === suspended) {
                        return suspended
                    }
                }
                val current = cell.value as SelectionState
                val transition: SelectionTransition
                // Apply the item only if it is still the pending one after the delay
                if (current.pendingItem !== item) {
                    // Example: if another item replaced this one during the delay, the cell keeps
                    // its current state and nothing is dispatched.
                    transition = SelectionTransition(current, null, 6)
                } else {
                    transition = SelectionTransition(SelectionState.copyDefault(current, 2), item, 4)
                }
                cell.value = transition.state
                val emitted = transition.emitted
                if (emitted != null) {
                    SelectionEvents.dispatch(firstHandler, host, secondHandler, emitted)
                }
                return unit
            }
            else -> {
                // Label 0 starts the load. Label 1 means the load resumed and result holds its
                // value, which is returned after any failure is rethrown.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                var outcome = result
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(outcome)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(outcome)
                    val loader = stateSlot as AdLoader
                    val request = subject as AdLoadRequest
                    val primaryId = primaryArg as String
                    val secondaryId = secondaryArg as String
                    val requestId = extraArg as UUID
                    label = 1
                    val entries = AdLoader.DEFAULT_ENTRIES
                    // The coroutine itself is passed as the continuation, so the loader can resume
                    // it with label 1. The outcome is returned as is, whether it is a value or the
                    // suspension marker.
                    outcome = loader.load(request, primaryId, secondaryId, requestId, flag, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
