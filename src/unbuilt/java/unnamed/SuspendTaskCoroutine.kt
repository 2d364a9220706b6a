/*
 * Packs three unrelated suspend tasks into one resumable lambda class. Kind 0 runs a tracking
 * session, kind 1 waits for a deadline and then commits a saved entry, and kind 2 asks for a
 * suggested selection and applies it to a text field. Each constructor sets kind and files its
 * arguments into the shared generic fields, and create rebuilds an instance of the same kind by
 * casting them back. invoke creates a fresh instance and runs invokeSuspend, which branches on
 * kind and then on resumeLabel, where 0 is the first run and 1 resumes after the single suspension
 * point.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs one of three tasks, chosen by [kind]: a tracking session (0),
 * a delayed save (1) or a selection suggestion (2).
 */
class SuspendTaskCoroutine : SuspendLambdaBase, (Any?, Any?) -> Any? {
    var resumeLabel: Int = 0
    /**
     * Set once by the constructor to 0, 1 or 2; create and invokeSuspend cast the other fields
     * according to it.
     */
    val kind: Int
    /**
     * Holds the scope passed to create for kind 0, the deadline for kind 1 and the suggester for
     * kind 2.
     */
    var receiver: Any? = null
    /**
     * Holds the tracking session, the saver or the text, by kind.
     */
    val target: Any?
    val longValue: Long
    /**
     * Holds the tracking node, the key passed to isCurrent, or the initial selection, by kind.
     */
    val input: Any?
    val stateHolder: Any?
    val extra: Any?

    constructor(
        suggester: SelectionSuggester,
        text: String,
        range: Long,
        initialSelection: InputFlags?,
        manager: FieldSelectionManager,
        offsetMapper: OffsetMapper,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 2
        receiver = suggester
        target = text
        longValue = range
        input = initialSelection
        stateHolder = manager
        extra = offsetMapper
    }

    constructor(
        deadline: Long?,
        saver: ScheduledSaver,
        key: String,
        id: Long,
        expectedKey: String,
        entry: SavedEntry,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 1
        receiver = deadline
        target = saver
        input = key
        longValue = id
        stateHolder = expectedKey
        extra = entry
    }

    constructor(
        session: TrackingSession,
        node: TrackingNode,
        trackingInput: TrackingInput,
        timeout: Long,
        handle: TrackingHandle,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 0
        target = session
        input = node
        stateHolder = trackingInput
        longValue = timeout
        extra = handle
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (kind) {
            0 -> {
                val coroutine = SuspendTaskCoroutine(
                    target as TrackingSession,
                    input as TrackingNode,
                    stateHolder as TrackingInput,
                    longValue,
                    extra as TrackingHandle,
                    completion,
                )
                // Only kind 0 keeps create's value, as the tracking scope; kinds 1 and 2 ignore
                // it.
                coroutine.receiver = value
                coroutine
            }
            1 -> SuspendTaskCoroutine(
                receiver as Long?,
                target as ScheduledSaver,
                input as String,
                longValue,
                stateHolder as String,
                extra as SavedEntry,
                completion,
            )
            else -> SuspendTaskCoroutine(
                receiver as SelectionSuggester,
                target as String,
                longValue,
                input as InputFlags?,
                stateHolder as FieldSelectionManager,
                extra as OffsetMapper,
                completion,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendTaskCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val trackingInput = stateHolder as TrackingInput
                val node = input as TrackingNode
                val session = target as TrackingSession
                when (resumeLabel) {
                    0 -> {
                        CoroutineRuntime.throwOnFailure(result)
                        val scope = receiver as TrackingScope
                        // Sets the session's initial value from the node before running the
                        // session with the event and finish callbacks.
                        session.initial = node.initialValue(trackingInput, longValue)
                        val handle = extra as TrackingHandle
                        val onEvent = TrackingCallback(node, session, handle, scope)
                        val onFinish = TrackingFinish(9, node, session, trackingInput)
                        resumeLabel = 1
                        if (session.run(onEvent, onFinish, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineRuntime.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                val entry = extra as SavedEntry
                val expectedKey = stateHolder as String
                val saver = target as ScheduledSaver
                when (resumeLabel) {
                    0 -> {
                        CoroutineRuntime.throwOnFailure(result)
                        // The remaining time is the deadline minus the saver's clock. A deadline
                        // of 1000 at clock 1200 gives -200, so the wait becomes 1.
                        val remaining = (receiver as Long) - (saver.clock.invoke() as Number).toLong()
                        // Wait at least one millisecond.
                        val delayMillis = if (remaining < 1L) 1L else remaining
                        resumeLabel = 1
                        if (CoroutineUtils.delay(delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineRuntime.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The entry is committed only if the saver still accepts this id and key, its
                // current key is still the expected one and it still stores this entry under that
                // key. Any of these changing during the wait skips the commit. pendingJob is
                // cleared before the commit.
                if (saver.isCurrent(longValue, input as String) &&
                    saver.currentKey() == expectedKey &&
                    saver.entries.lookup(expectedKey) == entry
                ) {
                    saver.pendingJob = null
                    saver.commit(entry)
                }
                return Unit
            }
            else -> {
                val offsetMapper = extra as OffsetMapper
                val text = target as String
                val manager = stateHolder as FieldSelectionManager
                val suggested: Any?
                when (resumeLabel) {
                    0 -> {
                        CoroutineRuntime.throwOnFailure(result)
                        val suggester = receiver as SelectionSuggester
                        // resumeLabel is set before the call, so a suspended withContext resumes
                        // in branch 1 with its result.
                        resumeLabel = 1
                        val helper = suggester as TextClassificationHelper
                        val range = longValue
                        // Empty text or a collapsed range makes no request; the result is then
                        // null and nothing changes.
                        suggested = if (text.length != 0 && !InputFlags.collapsed(range)) {
                            val task = SuggestSelectionCoroutine(range, null, helper, text)
                            ContextSwitch.withContext(helper.context, ClassifierLambda(helper, task, null), this)
                        } else {
                            null
                        }
                        if (suggested === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        CoroutineRuntime.throwOnFailure(result)
                        suggested = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The suggested range is in transformed offsets and is mapped back to the original
                // text.
                val suggestedRange = suggested as InputFlags?
                if (suggestedRange != null) {
                    val bits = suggestedRange.rangeBits
                    val newRange = RangePacking.pack(
                        offsetMapper.transformedToOriginal((bits shr 32).toInt()),
                        offsetMapper.transformedToOriginal((bits and 0xffffffffL).toInt()),
                    )
                    // The new range is applied only if it differs from the initial selection, the
                    // field text still equals the text that was classified, and the same offset
                    // mapper instance is in use. A result that arrives after an edit is therefore
                    // dropped.
                    if (!InputFlags.equalsValue(newRange, input as InputFlags?) &&
                        manager.currentValue().annotatedText.plainText == text &&
                        offsetMapper === manager.offsetMapper
                    ) {
                        manager.onValueChange.invoke(
                            FieldSelectionManager.valueWith(manager.currentValue().annotatedText, newRange),
                        )
                        manager.pendingSelection = InputFlags(newRange)
                    }
                }
                return Unit
            }
        }
    }
}
