/*
 * Packs many unrelated suspend blocks into one coroutine class: caseIndex, fixed at construction,
 * picks the block, and label records which suspension point a resumed block continues from. A
 * block starts through invoke, which calls create to build a fresh instance carrying the same
 * captured values and then runs invokeSuspend with Unit. Values a block still needs after a
 * suspension are stashed in the mutable arg1 and arg2 slots before label is advanced, and read
 * back from them when the result arrives. Each block returns COROUTINE_SUSPENDED while waiting,
 * and otherwise Unit or the value it computed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import com.firebase.ui.auth.ui.credentials.CredentialSaveActivity
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

/**
 * Shared coroutine state machine; [caseIndex] selects which suspend block runs.
 */
@Suppress("UNCHECKED_CAST")
class SuspendStateMachine5 : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running block. It is 0 on first entry, then set to the number of the
     * coming suspension point just before each suspending call, so the next invokeSuspend call
     * jumps into the matching branch. Any value a block does not expect sends it to the failure
     * log and a null return.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects which block invokeSuspend and create run. It is fixed for the life of the instance
     * and copied into every instance that create builds. Values 0 to 28 have their own branches,
     * and any other value falls to the hosted CV update block, which create builds with 29.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Value captured when the block was created, such as a view model, callback or scope, read as
     * captured inside invokeSuspend. It is never reassigned, so it stays the same across
     * suspensions.
     */
    @JvmField
    val arg3: Any?

    @JvmField
    var arg2: Any? = null

    /**
     * This slot and arg2 hold a block's stored inputs on entry and also keep values that must
     * outlive a suspension, because locals are lost when invokeSuspend returns
     * COROUTINE_SUSPENDED. The ExamplesViewModel block, for instance, clears arg1 and moves the
     * used-examples set into arg2 before loading.
     */
    @JvmField
    var arg1: Any? = null

    /**
     * One-input form: only the captured value is set, so arg1 and arg2 stay null until create or
     * the block fills them. The arity 2 given to the base matches invoke, which takes the receiver
     * value and the continuation.
     */
    constructor(arg3: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.arg3 = arg3
    }

    /**
     * Two-input form: the extra input goes to arg2, leaving arg1 for create to fill with the
     * receiver value when the block needs one.
     */
    constructor(arg2: Any?, arg3: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Three-input form for blocks that need two stored inputs besides the captured value, such as
     * a runner and the event it emits.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Dedicated to block 4: the function to call goes in arg2, the value it is called with goes in
     * arg1, and the scope to cancel afterwards goes in arg3.
     */
    constructor(
        block: Function2<Any?, Any?, Any?>?,
        value: Any?,
        scope: CoroutineScope?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.caseIndex = 4
        this.arg2 = block
        this.arg1 = value
        this.arg3 = scope
    }

    companion object {
        /**
         * True only while the photo loader still wants this exact request for this key: its
         * current request value equals ym, its key provider still yields pm, and the request is
         * either unkeyed or keyed to pm. Block 20 checks this before and after reading the file,
         * so a request replaced in between produces null rather than a stale photo.
         */
        @JvmStatic
        fun shouldLoadPhoto(wm: Callback3, ym: PhotoRequest, pm: PhotoKey): Boolean {
            return ObjectsUtil.equals(wm.request.value, ym) &&
                    wm.keyProvider.invoke() == pm &&
                    (ym.key == null || ym.key == pm)
        }
    }

    /**
     * Block 25, for the examples screen, runs in two phases split by one suspension. First it
     * publishes the examples text, input hint and assistant flag to uiState, launches a side task,
     * snapshots the used examples and loads the examples source. After the load it reads any saved
     * generated examples and publishes them together with the default input and one unused
     * assistant suggestion.
     */
    private fun handleContentChange(result: Any?): Any? {
        // The scope is read before the branch but only used in the first phase, which clears arg1
        // before suspending.
        val scope = arg1 as CoroutineScope?
        val usedExamples: Set<*>
        val loaded: Any?
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                val viewModel = arg3 as ExamplesViewModel
                // The assistant is offered only for these five menu types, and only when the
                // remote config flag is on and the app language string equals the English language
                // string. Every other menu type gets false.
                val assistantEnabled: Boolean
                if (ArrayUtils.toList(
                        arrayOf(MenuType.INTRO, MenuType.CAREER, MenuType.EDUCATION, MenuType.SKILLS, MenuType.PROJECTS)
                    ).contains(viewModel.menuType)
                ) {
                    val remoteConfig = viewModel.remoteConfig.value as RemoteConfig
                    assistantEnabled = RemoteConfigFlags.isEnabled(remoteConfig, R.string.REMOTE_CONFIG_KEY_EXAMPLES_ASSISTANT) &&
                            ExamplesViewModel.getString(R.string.app_language) == ExamplesViewModel.getString(R.string.language_english)
                } else {
                    assistantEnabled = false
                }
                val stateOwner = arg3 as ExamplesViewModel
                val uiState = stateOwner.uiState
                var current: Any?
                var state: ExamplesUiState
                var examplesText: String
                var inputHint: String
                // Compare-and-set retry loop: if another writer changes uiState between the read
                // and the write, the texts are recomputed from the fresh state and the write is
                // tried again, so a concurrent update is not overwritten.
                do {
                    current = uiState.value
                    state = current as ExamplesUiState
                    val menuType = stateOwner.menuType
                    // The switch map turns the menu type's ordinal into a branch number, and the
                    // numbers in both when blocks refer to its entries rather than to ordinals. An
                    // unmapped ordinal falls to the error text.
                    val mapping = ExamplesWhenMappings.`$SwitchMap$mivirio$cvbuilder$enums$MenuType`
                    examplesText = when (mapping[menuType.ordinal]) {
                        1 -> ExamplesViewModel.getString(R.string.examples_intro)
                        2 -> ExamplesViewModel.getString(R.string.examples_career)
                        3 -> ExamplesViewModel.getString(R.string.examples_edu)
                        4 -> ExamplesViewModel.getString(R.string.examples_skills)
                        5 -> ExamplesViewModel.getString(R.string.examples_proj)
                        6 -> ""
                        7 -> ExamplesViewModel.getString(R.string.examples_interests)
                        else -> ExamplesViewModel.getString(R.string.error_examples)
                    }
                    // Branches 1 and 4 share the most-recent-job-title hint. Any branch without
                    // its own hint, including 6 and 7, gets the generic assistant hint.
                    inputHint = when (mapping[stateOwner.menuType.ordinal]) {
                        1, 4 -> ExamplesViewModel.getString(R.string.examples_assistant_most_recent_job_title_hint)
                        2 -> ExamplesViewModel.getString(R.string.career_job_title)
                        3 -> ExamplesViewModel.getString(R.string.edu_qual)
                        5 -> ExamplesViewModel.getString(R.string.project_title)
                        else -> ExamplesViewModel.getString(R.string.examples_assistant_input_hint)
                    }
                } while (!uiState.compareAndSet(
                        current,
                        ExamplesUiState.copy(
                            state, examplesText, false, assistantEnabled, false, null, inputHint, null, null, false,
                            stateOwner.assistantUsesLeft(), null, 3002
                        )
                    )
                )
                // The side task is launched on the receiver scope before loading, so it runs
                // alongside this block rather than after it.
                CoroutineBuilders.launch(scope, null, null, ExamplesViewModelTask(arg3 as ExamplesViewModel, null, 13), 3)
                // Used examples are copied into a set now, before suspending, and parked in arg2,
                // so phase two filters suggestions against this snapshot.
                usedExamples = CollectionUtils.toSet((arg3 as ExamplesViewModel).examplesStore().usedExamples(null))
                val loader = arg3 as ExamplesViewModel
                arg1 = null
                arg2 = usedExamples
                // label moves to 1 before the call so that, if loadExamplesSource suspends, the
                // resumed call lands in branch 1, which restores the set and takes the result.
                label = 1
                loaded = loader.loadExamplesSource(this)
                if (loaded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                usedExamples = arg2 as Set<*>
                CoroutineUtils.throwOnFailure(result)
                loaded = result
            }
            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Phase two starts here on both paths: directly when the load finished without suspending,
        // or after branch 1 restored state on resumption.
        val source = loaded as ExamplesSource
        val viewModel = arg3 as ExamplesViewModel
        val menuType = viewModel.menuType
        var generatedExamples = ""
        // examplesValue starts as the empty string, so generatedExamples stays empty when reading
        // saved examples fails or the menu type is outside the five.
        var examplesValue: Any? = generatedExamples
        if (ArrayUtils.toList(
                arrayOf(MenuType.INTRO, MenuType.CAREER, MenuType.EDUCATION, MenuType.SKILLS, MenuType.PROJECTS)
            ).contains(viewModel.menuType)
        ) {
            // Saved examples are keyed by menu type and current entry index, and guarded by a
            // signature built from the menu type and the backend user key. For example, after a
            // switch to another user the signature differs, so text saved for the old user reads
            // back as empty.
            val entryIndex = viewModel.currentEntryIndex()
            val userKey = (viewModel.sessionRepository.value as SessionRepository).backend.userKey()
            val signature = ExamplesSource.signatureFor(menuType, userKey)
            var stored: Any? = null
            try {
                viewModel.examplesStore()
                val store = AppServices.generatedExamplesStore()
                val prefs = store.prefs
                val storedSignature = prefs.getString(GeneratedExamplesKeys.signatureKey(menuType, entryIndex), "")
                // Saved examples are only reused when they were generated for the same signature.
                if ((storedSignature ?: "") == signature) {
                    stored = prefs.getString(GeneratedExamplesKeys.textKey(menuType, entryIndex), "")
                    if (stored == null) {
                        stored = ""
                    }
                } else {
                    stored = ""
                }
            } catch (e: Throwable) {
                // Any throwable during the read is wrapped as a failure outcome instead of
                // propagating, so the screen still gets its second update.
                stored = OutcomeFailure(e)
            }
            // A failure is reported and the empty default kept. A success replaces the default,
            // and a null stored text was already mapped to empty above.
            val error = Outcome.exceptionOrNull(stored)
            if (error == null) {
                examplesValue = stored
            } else {
                ErrorReporter.report("ExamplesViewModel.loadGeneratedExamplesOrDefault", "load_failed", error, null, 24)
            }
            generatedExamples = examplesValue as String
        }
        val stateOwner = arg3 as ExamplesViewModel
        val uiState = stateOwner.uiState
        var current: Any?
        var state: ExamplesUiState
        var inputText: String?
        var suggestion: Suggestion? = null
        // Second compare-and-set loop. On each retry the input text, the history pruning and the
        // suggestion pick are all recomputed, so a retry can pick a different random suggestion.
        do {
            current = uiState.value
            state = current as ExamplesUiState
            // User edits win: the source's default input is shown only while the input has not
            // been edited.
            inputText = if (state.isInputEdited) state.inputText else source.defaultInput
            val history = stateOwner.assistantHistory.value as AssistantHistory
            val now = (history.clock.invoke() as Number).toLong()
            // The history lock guards recentResults across pruning and reading, so the last entry
            // is taken from the already pruned map.
            synchronized(history.lock) {
                // Drop assistant results older than one hour.
                val iterator = history.recentResults.entries.iterator()
                while (iterator.hasNext()) {
                    // An entry is dropped when more than 3600000 ms have passed since its
                    // timestamp by the history clock. For example, at now = 5000000 an entry
                    // stamped 1000000 is 4000000 ms old and removed, while one stamped 2000000 is
                    // 3000000 ms old and kept.
                    if (now - (iterator.next().value as HistoryEntry).timestamp > 3600000L) {
                        iterator.remove()
                    }
                }
                val collection = history.recentResults.values
                val iterable = collection as Iterable<*>
                val last: Any?
                if (iterable is List<*>) {
                    last = if (!iterable.isEmpty()) iterable[iterable.size - 1] else null
                } else {
                    val valueIterator = iterable.iterator()
                    if (valueIterator.hasNext()) {
                        var element = valueIterator.next()
                        while (valueIterator.hasNext()) {
                            element = valueIterator.next()
                        }
                        last = element
                    } else {
                        last = null
                    }
                }
                val entry = last as HistoryEntry?
                var suggestions: List<*>?
                if (entry != null) {
                    val entryResult = entry.result
                    val successful: AssistantSuggestions? = if (entryResult is AssistantSuggestions) entryResult else null
                    suggestions = successful?.suggestions
                    if (suggestions == null) {
                        suggestions = emptyList<Any?>()
                    }
                } else {
                    suggestions = null
                }
                if (suggestions == null) {
                    suggestions = emptyList<Any?>()
                }
                if (suggestions.isEmpty()) {
                    suggestion = null
                } else {
                    // Used texts are built from the used-examples set through the two
                    // SuggestionFilters steps, a map and then a filter, and collected into a set
                    // for lookup.
                    val usedIterable = usedExamples as Iterable<*>
                    val usedSequence = IterableSequence(usedIterable, 1)
                    val mapper = SuggestionFilters(7)
                    val mapped = MappedSequence(usedSequence, mapper, 1)
                    val filter = SuggestionFilters(8)
                    val usedTexts = SequenceUtils.toSet(FilteredSequence(mapped, true, filter))
                    // Only the first five suggestions are candidates, and a candidate is kept when
                    // its trimmed text is not among the used texts. For example, with suggestions
                    // A to G and used texts {B}, the candidates are A, C, D and E, and one of
                    // those four is picked.
                    val recent = CollectionUtils.take(suggestions as Iterable<*>, 5) as Iterable<*>
                    val unused = ArrayList<Any?>()
                    for (candidate in recent) {
                        if (!usedTexts.contains(StringUtils.trim((candidate as Suggestion).text).toString())) {
                            unused.add(candidate)
                        }
                    }
                    // When every candidate is already used, no suggestion is shown. Otherwise one
                    // is chosen uniformly at random from the default random source.
                    val picked: Any? = if (unused.isEmpty()) {
                        null
                    } else {
                        val size = unused.size
                        unused[RandomSource.defaultRandom.nextInt(size)]
                    }
                    suggestion = picked as Suggestion?
                }
            }
        } while (!uiState.compareAndSet(
                current,
                ExamplesUiState.copy(
                    state, null, false, false, false, inputText, null, null, generatedExamples, false, 0, suggestion, 1775
                )
            )
        )
        return Unit
    }

    /**
     * Dispatches on caseIndex to the selected block and resumes it at label. result is the value
     * or failure of the last suspending call, and most branches first pass it to throwOnFailure so
     * a failed suspension rethrows inside the block. returnValue starts as Unit and becomes
     * COROUTINE_SUSPENDED when a branch suspends without returning at once.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var returnValue: Any? = Unit
        val captured = this.arg3
        return when (caseIndex) {
            // Startup block: after one suspension point it launches two StartupTask variants, 0
            // and 1, on the receiver scope so they run concurrently. The scope is written back to
            // arg1 before suspending so it is still there on resumption.
            0 -> {
                val controller = captured as StartupController
                val state = arg2 as StartupState
                val scope = arg1 as CoroutineScope
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        arg1 = scope
                        label = 1
                        if (SuspendUtils.delay(0L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                CoroutineBuilders.launch(scope, null, null, StartupTask(controller, state, null, 0), 3)
                CoroutineBuilders.launch(scope, null, null, StartupTask(controller, state, null, 1), 3)
                returnValue
            }

            // Emits the event through the runner. Only once emit completes without failure is the
            // optional completion callback notified; a failed emit rethrows from throwOnFailure,
            // so onComplete is skipped.
            1 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val runner = arg1 as InteractionRunner
                        val event = arg2 as InteractionEvent
                        label = 1
                        if (runner.emit(event, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val callback = captured as CompletionCallback?
                callback?.onComplete()
                returnValue
            }

            // Two suspension points: prepare the task on the current context, then run it on the
            // main dispatcher's immediate variant. The captured function runs once at the end,
            // reached either directly or through branch 2 after the main-thread step resumes, and
            // a failure in either step throws before it.
            2 -> {
                val activity = arg2 as Activity
                val runner = arg1 as ActivityTaskRunner
                val prepared: Any?
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        label = 1
                        prepared = runner.prepare(activity, this)
                        if (prepared === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        prepared = result
                    }
                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        (captured as Function0<Any?>).invoke()
                        return returnValue
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val task = prepared as PreparedTask
                val callbacks = TaskCallbacks(9)
                // label becomes 2 before withContext so that resuming lands in branch 2, which
                // only invokes the captured function because the prepared task is no longer
                // needed.
                label = 2
                if (CoroutineBuilders.withContext(
                        MainDispatcherHolder.dispatcher.immediate,
                        RunPreparedTask(runner, task, activity, callbacks, null),
                        this
                    ) === COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
                (captured as Function0<Any?>).invoke()
                returnValue
            }

            // Wraps the type string and payload in an OutgoingMessage and sends it through the
            // client's session sender, passing the MessageEnvelope class as the reply type. The
            // branch yields Unit when sending finishes without suspending and COROUTINE_SUSPENDED
            // otherwise.
            3 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val sender = (arg1 as RealtimeClient).session.sender as MessageSender
                        val type = arg2 as String?
                        val payload = captured as kotlinx.serialization.json.c?
                        val message = OutgoingMessage()
                        message.type = type
                        message.payload = payload
                        val messageClass = ReflectionUtils.kotlinClass(MessageEnvelope::class.java)
                        label = 1
                        if (sender.send(message, messageClass, this) === COROUTINE_SUSPENDED) {
                            returnValue = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                }
                returnValue
            }

            // Calls the stored function with the stored value, then cancels the captured scope
            // with StopCollectingException once the call finishes normally. If the call fails, the
            // throw happens first and the scope is not cancelled here.
            4 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val block = arg2 as Function2<Any?, Any?, Any?>
                        val value = arg1
                        label = 1
                        if (block.invoke(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                CoroutineUtils.cancel(captured as CoroutineScope, StopCollectingException())
                returnValue
            }

            // Turns the stored reader function into a snapshot flow and collects it with a
            // CollectorTask given a fresh holder, the receiver scope and the captured callback.
            // The block ends when collection ends.
            5 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = arg1 as CoroutineScope
                        val holder = ObjectHolder()
                        val flow = CoroutineBuilders.snapshotFlow(arg2 as Function0<Any?>?)
                        val collector = CollectorTask(0, holder, scope, captured as Function2<Any?, Any?, Any?>?)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            returnValue = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                }
                returnValue
            }

            // Runs the stored gesture handler in the captured node's scope, with the pointer input
            // that arrived as the receiver value.
            6 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val input = arg1 as PointerInput
                        val handler = arg2 as Function3<Any?, Any?, Any?, Any?>
                        val scope = (captured as GestureNode).scope
                        label = 1
                        if (handler.invoke(scope, input, this) === COROUTINE_SUSPENDED) {
                            returnValue = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                }
                returnValue
            }

            7 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // The receiver value here is a pair: its first half is the pointer input
                        // and its second half is passed to the handler unchanged.
                        val pair = arg1 as ValuePair
                        val input = pair.first as PointerInput?
                        val extra = pair.second
                        val handler = arg2 as GestureHandler
                        val scope = (captured as GestureNode).scope
                        label = 1
                        if (handler.handle(scope, input, extra, this) === COROUTINE_SUSPENDED) {
                            returnValue = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                }
                returnValue
            }

            // Awaits the captured deferred value and stores the result in the holder's element.
            // The holder moves to arg1 before awaiting so branch 1 can recover it.
            8 -> {
                val holder: ObjectHolder
                val awaited: Any?
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        holder = arg2 as ObjectHolder
                        val deferred: Awaitable = captured as DeferredValue
                        arg1 = holder
                        label = 1
                        awaited = deferred.await(this)
                        if (awaited === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        holder = arg1 as ObjectHolder
                        CoroutineUtils.throwOnFailure(result)
                        awaited = result
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                holder.element = awaited
                returnValue
            }

            // Collects a snapshot flow that reads the observed state through StateReader, and
            // forwards it into the send scope through the captured observer.
            9 -> {
                val state = arg2 as ObservedState
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val sendScope = arg1 as SendScope
                        val flow = CoroutineBuilders.snapshotFlow(StateReader(state, 1))
                        val collector = CollectorTask(1, sendScope, state, captured as StateObserver?)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            returnValue = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                }
                returnValue
            }

            // Reports the message as Delivered to the status API for the recipient, and marks it
            // delivered in the local store unless the outcome is a failure. On resumption the
            // outcome is first unwrapped from the Outcome result.
            10 -> {
                val messageId = captured as String?
                val reporter = arg1 as DeliveryReporter
                val outcome: Any?
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val statusApi = reporter.statusApi
                        val recipient = arg2 as String?
                        label = 1
                        outcome = statusApi.updateStatus(recipient, "Delivered", messageId, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        outcome = (result as Outcome).value
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (outcome !is OutcomeFailure) {
                    reporter.deliveryStore.markDelivered(messageId)
                }
                returnValue
            }

            // Sets the flag state to true, then runs controller.mutate with PreventUserInput
            // priority. Afterwards, after success or failure alike, if the controller is still in
            // progress it suspends on KotlinUtils.first with the flag and a ResetTask before
            // finishing. A failure is rethrown once that wait ends; if the controller is not in
            // progress it is rethrown at once.
            11 -> {
                val flag = arg2 as FlagFlow
                val controller = captured as InteractionController
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        try {
                            val state = flag as MutableStateHolder
                            state.updateState(null, true)
                            label = 1
                            if (controller.mutate(MutationPriority.PreventUserInput, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            CoroutineUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return returnValue
                    }
                    3 -> {
                        val pending = arg1 as Throwable
                        CoroutineUtils.throwOnFailure(result)
                        throw pending
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (failure != null) {
                    // Reset the flag before rethrowing the original failure.
                    if (controller.isInProgress()) {
                        val reset = ResetTask(controller, null)
                        // The failure is stored in arg1 because locals do not survive the
                        // suspension; branch 3 reads it back and rethrows it.
                        arg1 = failure
                        label = 3
                        if (KotlinUtils.first(flag, reset, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    throw failure
                }
                // On success nothing more is needed when the controller is idle; otherwise the
                // wait uses label 2, whose branch simply returns.
                if (!controller.isInProgress()) {
                    return returnValue
                }
                val reset = ResetTask(controller, null)
                label = 2
                if (KotlinUtils.first(flag, reset, this) !== COROUTINE_SUSPENDED) {
                    return returnValue
                }
                COROUTINE_SUSPENDED
            }

            // Restores a user ID from Block store data. It reads the data map, decodes the bytes
            // under the app user id key, and aliases the current identity to that ID when it
            // differs from the current one in arg2. Each handled path, including read failures and
            // alias failures, ends in BlockstoreRestorer.complete with the captured callback.
            12 -> {
                val onFinished = captured as Function0<Any?>?
                val restorer = arg1 as BlockstoreRestorer
                // Computed before the branch because label 2 means the alias call already ran, so
                // the read and compare steps must be skipped on this resumption.
                val resumedFromAlias = label == 2
                var retrieveError: Exception? = null
                var aliasError: AliasException? = null
                var fetched: Any? = null
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        try {
                            label = 1
                            fetched = restorer.readData(this)
                            if (fetched === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Exception) {
                            retrieveError = e
                        }
                    }
                    1 -> {
                        try {
                            CoroutineUtils.throwOnFailure(result)
                            fetched = result
                        } catch (e: Exception) {
                            retrieveError = e
                        }
                    }
                    2 -> {
                        try {
                            CoroutineUtils.throwOnFailure(result)
                        } catch (e: AliasException) {
                            aliasError = e
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!resumedFromAlias) {
                    var data: Map<*, *>? = null
                    if (retrieveError == null) {
                        try {
                            // A cast failure on the fetched value is handled the same way as a
                            // read failure.
                            data = fetched as Map<*, *>?
                        } catch (e: Exception) {
                            retrieveError = e
                        }
                    }
                    if (retrieveError != null) {
                        Log.e(
                            "[Purchases] - ERROR",
                            "Failed to retrieve Block store data. Will not recover userId. Error: " + retrieveError.message,
                            retrieveError
                        )
                        BlockstoreRestorer.complete(restorer, onFinished)
                        return returnValue
                    }
                    val entry = data!!["com.revenuecat.purchases.app_user_id"] as BlockstoreEntry?
                    var storedUserId: String? = null
                    if (entry != null) {
                        val bytes = entry.bytes
                        if (bytes != null) {
                            // The stored ID is decoded from the bytes as UTF-8. A missing entry or
                            // missing bytes leave it null, which means there is nothing to
                            // restore.
                            storedUserId = String(bytes)
                        }
                    }
                    // Aliasing happens only when a stored ID exists and differs from the current
                    // ID; an equal ID needs no alias.
                    if (storedUserId == null || storedUserId == (arg2 as String?)) {
                        BlockstoreRestorer.complete(restorer, onFinished)
                        return returnValue
                    }
                    try {
                        val level = LogLevel.DEBUG
                        // The debug message is logged only when the configured level is DEBUG or
                        // lower.
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(
                                "[Purchases] - " + level.name,
                                "Aliasing Blockstore user ID: " + storedUserId + " with current UserID"
                            )
                        }
                        val identityManager = restorer.identityManager
                        label = 2
                        if (identityManager.alias(storedUserId, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: AliasException) {
                        aliasError = e
                    }
                }
                if (aliasError != null) {
                    Log.e(
                        "[Purchases] - ERROR",
                        "Failed to alias Block store user ID: " + aliasError.message +
                                ". Underlying error: " + aliasError.error.underlyingErrorMessage +
                                ". Any purchases on previous anonymous user will not be recovered.",
                        aliasError
                    )
                    BlockstoreRestorer.complete(restorer, onFinished)
                    return returnValue
                }
                BlockstoreRestorer.complete(restorer, onFinished)
                returnValue
            }

            // Brings a region into view. If the bounds from BoundsProvider are null or already
            // visible in the container, the block finishes at once. Otherwise it queues a
            // ViewRequest holding a cancellable waiter in the container's request vector, starts
            // the container's animation if none is running, and stays suspended on that waiter
            // until it is resumed or cancelled.
            13 -> {
                val node = arg1 as BringIntoViewNode
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val container = node.container
                        val boundsProvider = BoundsProvider(node, arg2 as LayoutNodeRef?, captured as BoundsCalculator?)
                        // label is set to 1 up front because the waiter, not a nested call,
                        // carries the resumption, and any resume lands in branch 1.
                        label = 1
                        val bounds = boundsProvider.invoke() as Bounds?
                        val outcome: Any?
                        if (bounds != null && !ScrollContainerNode.isVisible(container, bounds, 0L, 0L, 3)) {
                            val waiter = CancellableWaiter(1, SuspendUtils.intercepted(this))
                            waiter.initCancellability()
                            val request = ViewRequest(boundsProvider, waiter)
                            val queue = container.requests
                            val vector = queue.items as RequestVector
                            val requestBounds = boundsProvider.invoke() as Bounds?
                            if (requestBounds == null) {
                                waiter.resumeWith(Result.success(Unit))
                            } else {
                                // The cancel handler is installed before insertion, so cancelling
                                // this waiter reaches RequestCancelHandler together with the queue
                                // and this request.
                                waiter.invokeOnCancellation(RequestCancelHandler(14, queue, request))
                                val range = KotlinUtils.until(0, vector.size)
                                val first = range.first
                                var index = range.last
                                var inserted = false
                                // Walk pending requests from newest to oldest to find where this one fits.
                                if (first <= index) {
                                    while (true) {
                                        val existing = (vector.content[index] as ViewRequest).bounds.invoke() as Bounds?
                                        if (existing != null) {
                                            // For each queued request that has bounds: if the new
                                            // bounds lie inside it, the intersection equals the
                                            // new bounds, and the new request goes right after it.
                                            // If the existing bounds are not wholly inside the new
                                            // ones, every request from this index to the end is
                                            // cancelled. For example, new (0,0,100,100) inside
                                            // existing (0,0,200,200) is inserted after it;
                                            // existing (10,10,50,50) is kept and the scan
                                            // continues; existing (150,150,300,300) and all newer
                                            // requests are cancelled.
                                            val intersection = requestBounds.intersect(existing)
                                            if (intersection == requestBounds) {
                                                vector.add(index + 1, request)
                                                inserted = true
                                                break
                                            }
                                            if (intersection != existing) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                                )
                                                var i = vector.size - 1
                                                if (index <= i) {
                                                    while (true) {
                                                        (vector.content[i] as ViewRequest).continuation.cancel(cause)
                                                        if (i == index) {
                                                            break
                                                        }
                                                        i--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // No enclosing request was found, so the new request becomes the
                                // oldest, at index 0.
                                if (!inserted) {
                                    vector.add(0, request)
                                }
                                if (!container.isAnimationRunning) {
                                    container.launchAnimation(SizeConstants.Companion.getZero_nOcc_ac())
                                }
                            }
                            // getResult gives COROUTINE_SUSPENDED while the waiter is pending. Any
                            // other result means it already completed, so the block finishes with
                            // Unit.
                            val waited = waiter.getResult()
                            outcome = if (waited !== COROUTINE_SUSPENDED) returnValue else waited
                        } else {
                            outcome = returnValue
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            returnValue = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                }
                returnValue
            }

            // Queries the checkpoint rules table for one rule ID on the database's query context
            // and returns the pair of that ID and the rows. The ID is kept in arg1 across the
            // context switch.
            14 -> {
                val ruleId: String?
                val rules: Any?
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        ruleId = arg2 as String?
                        val loader = captured as RulesLoader
                        arg1 = ruleId
                        label = 1
                        val database = loader.database
                        val table = RuleTable.CheckpointRules
                        val query = RuleQuery(ruleId, 6)
                        rules = CoroutineBuilders.withContext(
                            database.queryContext,
                            DatabaseTask(database, table, ruleId, query, null, 19),
                            this
                        )
                        if (rules === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ruleId = arg1 as String?
                        CoroutineUtils.throwOnFailure(result)
                        rules = result
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                ValuePair(ruleId, rules)
            }

            // Starts one async block 14 per rule ID in the receiver scope, so the queries run
            // concurrently, then awaits all of them. The result is the list of ID-and-rules pairs
            // in the set's iteration order.
            15 -> {
                var loaded: Any? = null
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = arg1 as CoroutineScope
                        val ruleIds = arg2 as Set<*>
                        val loader = captured as RulesLoader?
                        val pending = ArrayList<Any?>(IterableUtils.collectionSizeOrDefault(ruleIds, 10))
                        for (ruleId in ruleIds) {
                            pending.add(
                                CoroutineBuilders.async(scope, null, SuspendStateMachine5(ruleId as String, loader, null, 14), 3)
                            )
                        }
                        label = 1
                        // The awaitAll result is returned as it stands, so COROUTINE_SUSPENDED
                        // passes straight up when it suspends, and branch 1 returns the resumed
                        // list.
                        loaded = AwaitUtils.awaitAll(pending, this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                }
                loaded
            }

            // Applies the chosen option's value to the session repository on the current thread,
            // then switches to the main dispatcher to run ContextTask with the captured context.
            16 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        ((arg1 as SettingsController).sessionRepository.value as SessionRepository)
                            .applyOption((arg2 as SettingOption).value)
                        val mainDispatcher = MainDispatcherHolder.dispatcher
                        val task = ContextTask(captured as Context?, null, 4)
                        label = 1
                        if (CoroutineBuilders.withContext(mainDispatcher, task, this) === COROUTINE_SUSPENDED) {
                            returnValue = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                }
                returnValue
            }

            // Same pattern as block 8, but the value comes from the captured loader's load call.
            17 -> {
                val holder: ObjectHolder
                val loaded: Any?
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        holder = arg2 as ObjectHolder
                        val loader = captured as ValueLoader
                        arg1 = holder
                        label = 1
                        loaded = loader.load(this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        holder = arg1 as ObjectHolder
                        CoroutineUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                holder.element = loaded
                returnValue
            }

            // Loads the launch count, stores it on the counter, then posts one of two
            // MainActivityTask variants to the UI thread: variant 0 once the count is 6 or more,
            // variant 1 below that. For example, a count of 5 posts variant 1 and a count of 6
            // posts variant 0. Nothing is posted when the context is not a MainActivity.
            18 -> {
                val counter = arg2 as LaunchCounter
                val target: LaunchCounter
                val loaded: Any?
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val countLoader = counter.countLoader
                        arg1 = counter
                        label = 1
                        loaded = countLoader.invoke(this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        target = counter
                    }
                    1 -> {
                        target = arg1 as LaunchCounter
                        CoroutineUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                target.count = (loaded as Number).toInt()
                val count = counter.count
                val context = captured as Context?
                if (count >= 6) {
                    val activity = context as? MainActivity
                    activity?.runOnUiThread(MainActivityTask(activity, 0))
                } else {
                    val activity = context as? MainActivity
                    activity?.runOnUiThread(MainActivityTask(activity, 1))
                }
                returnValue
            }

            // Saves a credential through the Credential Manager saver and reports the outcome on
            // the view model. A non-null response gives success with the view model's response, a
            // null response gives a failure, and CredentialSaveException and other exceptions give
            // separate failure messages.
            19 -> {
                val viewModel = arg1 as CredentialSaveViewModel
                val resumed: Boolean
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        resumed = false
                    }
                    // resumed marks that the save call already ran, so the try block takes the
                    // result instead of calling save again. Keeping both paths in one try sends a
                    // failed resumption into the same error handling.
                    1 -> resumed = true
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val failure: Exception = try {
                    val response: Any?
                    if (!resumed) {
                        val saver = viewModel.credentialSaver
                        val activity = arg2 as CredentialSaveActivity?
                        val request = captured as SaveRequest?
                        label = 1
                        response = CredentialManagerSaver.save(saver, activity, request, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        CoroutineUtils.throwOnFailure(result)
                        response = result
                    }
                    if (response as SaveResponse? != null) {
                        val credentialResponse = viewModel.response
                        viewModel.setResult(Resource.forSuccess(credentialResponse))
                        return returnValue
                    }
                    viewModel.setResult(Resource.forFailure(UiException(0, "Received null response from Credential Manager.")))
                    return returnValue
                } catch (e: CredentialSaveException) {
                    e
                } catch (e: Exception) {
                    e
                }
                // CredentialSaveException gets the specific message. Because it is caught first,
                // the general message only covers other exceptions.
                if (failure is CredentialSaveException) {
                    viewModel.setResult(
                        Resource.forFailure(UiException(0, failure, "Error saving credential with Credential Manager."))
                    )
                    return returnValue
                }
                viewModel.setResult(Resource.forFailure(UiException(0, failure, "Unexpected error saving credential.")))
                returnValue
            }

            // Loads the photo file for a request on the loader's I/O context. The key is read from
            // the key provider on first entry and kept in arg2, so both checks use the same key.
            // The result is a LoadedPhoto with the key, file and request size, or null when the
            // request no longer applies or reading failed.
            20 -> {
                val loader = captured as Callback3
                val request = arg1 as PhotoRequest
                val resumed: Boolean
                val key: PhotoKey
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        key = loader.keyProvider.invoke() as PhotoKey
                        resumed = false
                    }
                    1 -> {
                        key = arg2 as PhotoKey
                        resumed = true
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val fileResult: Any?
                    if (!resumed) {
                        // This check runs before any I/O, so a request that is already stale
                        // returns null without reading a file.
                        if (!shouldLoadPhoto(loader, request, key)) {
                            return null
                        }
                        val ioContext = loader.ioContext
                        val task = PhotoFileTask(loader, key, null, 5)
                        // The request and key are stashed before the I/O switch. Branch 1 restores
                        // the key, and the request is read back from arg1 at the top of the block.
                        arg1 = request
                        arg2 = key
                        label = 1
                        fileResult = CoroutineBuilders.withContext(ioContext, task, this)
                        if (fileResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        CoroutineUtils.throwOnFailure(result)
                        fileResult = result
                    }
                    val file = fileResult as File?
                    // The request may have changed while the file was being read.
                    if (!shouldLoadPhoto(loader, request, key)) {
                        return null
                    }
                    LoadedPhoto(key, file, request.size)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ErrorReporter.report("CvPhotoLoader.photos", "photo_read_failed", e, null, 24)
                    null
                }
            }

            // Marks the drag state as dragging for the whole run of the captured block with the
            // drag scope, and clears the mark on every exit: normal completion, a throw from the
            // call, or a failure delivered on resumption.
            21 -> {
                val dragging = (arg2 as DragState).isDragging
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val dragScope = arg1 as DragScope
                        dragging.value = true
                        try {
                            val block = captured as Function2<Any?, Any?, Any?>
                            label = 1
                            if (block.invoke(dragScope, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            dragging.value = false
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            CoroutineUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            dragging.value = false
                            throw e
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                dragging.value = false
                returnValue
            }

            // Runs block 21 under the drag state's mutation lock with the given priority, through
            // MutateTask inside a new coroutineScope. Block 21 gets the state in arg2 and the
            // captured function as its block.
            22 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val state = arg1 as DragState
                        val lock = state.mutationLock
                        val dragScope = state.dragScope
                        val priority = arg2 as MutationPriority?
                        val inner = SuspendStateMachine5(state, captured as Function2<Any?, Any?, Any?>?, null, 21)
                        label = 1
                        if (CoroutineUtils.coroutineScope(MutateTask(priority, lock, inner, dragScope, null), this) === COROUTINE_SUSPENDED) {
                            returnValue = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                }
                returnValue
            }

            // Same flag handling as block 21, applied to the scroll state's scrolling value.
            23 -> {
                val scrolling = (arg2 as ScrollState).isScrollingState as MutableValue
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scrollScope = arg1 as ScrollScope
                        scrolling.value = true
                        try {
                            val block = captured as Function2<Any?, Any?, Any?>
                            label = 1
                            if (block.invoke(scrollScope, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            scrolling.value = false
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            CoroutineUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            scrolling.value = false
                            throw e
                        }
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                scrolling.value = false
                returnValue
            }

            // Scrolling counterpart of block 22: block 23 runs under the scroll state's mutation
            // lock with the given priority.
            24 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val state = arg1 as ScrollState
                        val lock = state.mutationLock as MutationLock
                        val scrollScope = state.scrollScope as ScrollScope
                        val priority = arg2 as MutationPriority?
                        val inner = SuspendStateMachine5(state, captured as Function2<Any?, Any?, Any?>?, null, 23)
                        label = 1
                        if (CoroutineUtils.coroutineScope(MutateTask(priority, lock, inner, scrollScope, null), this) === COROUTINE_SUSPENDED) {
                            returnValue = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                }
                returnValue
            }

            25 -> handleContentChange(result)

            // Forwards an upstream flow into the captured send scope. Labels 1 and 2 mark the
            // direct path and the context-switched path; both resume the same way, so their branch
            // only checks for failure.
            26 -> {
                val sendScope = captured as SendScope
                val upstream = arg2 as UpstreamFlow
                val context = arg1 as CoroutineContext
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Collect directly when no extra context is needed, otherwise switch context first.
                        if (ObjectsUtil.equals(context, EmptyCoroutineContext)) {
                            val collector = ForwardingCollector(sendScope, 0)
                            label = 1
                            if (upstream.collect(collector, this) !== COROUTINE_SUSPENDED) {
                                return returnValue
                            }
                        } else {
                            // With a non-empty context, FlowTask collects the upstream on that
                            // context, and withContext returns once collection ends.
                            val task = FlowTask(upstream, sendScope, null, 9)
                            label = 2
                            if (CoroutineBuilders.withContext(context, task, this) !== COROUTINE_SUSPENDED) {
                                return returnValue
                            }
                        }
                        returnValue = COROUTINE_SUSPENDED
                    }
                    1, 2 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                }
                returnValue
            }

            // Same as block 1, emitting an InteractionUpdate instead of an event.
            27 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val runner = arg1 as InteractionRunner
                        val update = arg2 as InteractionUpdate
                        label = 1
                        if (runner.emit(update, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val callback = captured as CompletionCallback?
                callback?.onComplete()
                returnValue
            }

            // Sends a heartbeat frame on the client's connection, then waits interval
            // milliseconds, repeating while the receiver scope is active. The first frame goes out
            // at once; with an interval of 30000, frames go out at about 0, 30000 and 60000 ms. A
            // zero or negative interval sends nothing and returns at once.
            28 -> {
                val interval = (arg2 as HeartbeatConfig).intervalMillis
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        scope = arg1 as CoroutineScope
                        if (interval <= 0L) {
                            return returnValue
                        }
                    }
                    1 -> {
                        scope = arg1 as CoroutineScope
                        CoroutineUtils.throwOnFailure(result)
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (CoroutineUtils.isActive(scope)) {
                    (captured as RealtimeClient).connection().send(ControlFrame.HEARTBEAT)
                    // The scope is stored in arg1 before each wait because resumption reads it
                    // from there to continue the loop.
                    arg1 = scope
                    label = 1
                    if (SuspendUtils.delay(interval, this) === COROUTINE_SUSPENDED) {
                        returnValue = COROUTINE_SUSPENDED
                        break
                    }
                }
                returnValue
            }

            else -> {
                // Hosted CV update: a blank link name is rejected with a toast and a logged event.
                // Otherwise the block updates the UI state, exports the CV with the photo,
                // contact-details and references choices, and publishes it only if the export
                // produced a file. The link snapshot taken before exporting stays in arg1 and the
                // request in arg2 across the export.
                val viewModel = captured as HostedCvViewModel
                val snapshot: ValuePair?
                val request: PublicCvRequest
                val exported: Any?
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        snapshot = viewModel.linkSnapshot()
                        val uiState = viewModel.uiState
                        if (StringUtils.isBlank(viewModel.linkName())) {
                            Toasts.show(R.string.hosted_cv_update_failed)
                            ErrorReporter.logEvent(
                                ErrorReporter.INSTANCE, ReportCategory.USER_FLOW_EXPECTED, "HostedCvViewModel.updatePublicCv",
                                "blank_link_name", emptyMap<Any?, Any?>(), 48
                            )
                            return returnValue
                        }
                        var current: Any?
                        do {
                            current = uiState.value
                        } while (!uiState.compareAndSet(
                                current,
                                HostedCvUiState.copy(current as HostedCvUiState, false, false, false, true, 7)
                            )
                        )
                        // The request is read from uiState after the update, so it carries the
                        // user's current include choices.
                        request = PublicCvRequest(
                            (uiState.value as HostedCvUiState).includePhoto,
                            (uiState.value as HostedCvUiState).includeContactDetails,
                            (uiState.value as HostedCvUiState).includeReferences
                        )
                        arg1 = snapshot
                        arg2 = request
                        label = 1
                        exported = viewModel.exportCv(request, this)
                        if (exported === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        request = arg2 as PublicCvRequest
                        snapshot = arg1 as ValuePair?
                        CoroutineUtils.throwOnFailure(result)
                        exported = result
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only publish when the link has not changed while exporting.
                if (exported as File? != null && ObjectsUtil.equals(snapshot, viewModel.linkSnapshot())) {
                    val repository = viewModel.sessionRepository()
                    val linkName = viewModel.linkName()
                    val onSuccess = HostedCvCallback(viewModel, 4)
                    val onFailure = HostedCvFunctionRef(
                        0, captured as HostedCvViewModel, HostedCvViewModel::class.java,
                        "onUpdateFailed", "onUpdateFailed()V", 0, 0
                    )
                    repository.backend.hostedCvApi().updatePublicCv(linkName, request, true, onSuccess, onFailure)
                } else {
                    // Any other outcome, a null file or a changed link, goes to onUpdateFailed.
                    viewModel.onUpdateFailed()
                }
                returnValue
            }
        }
    }

    /**
     * Starting point for a block: create builds a fresh instance at label 0 with this instance's
     * captured values, and invokeSuspend runs it with Unit as the initial result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as SuspendStateMachine5).invokeSuspend(Unit)

    /**
     * Copies this instance's slots into a new instance with the same caseIndex and the given
     * completion. Blocks that take a receiver, such as a scope or pointer input, get value in
     * arg1, while the others ignore it. Each slot is cast to the type its block reads, so a slot
     * holding another type throws ClassCastException here.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val e = completion as Continuation<Any?>
        val x = this.arg3
        val created: SuspendStateMachine5 = when (caseIndex) {
            0 -> {
                val machine = SuspendStateMachine5(arg2 as StartupState?, x as StartupController?, e, 0)
                machine.arg1 = value
                machine
            }
            1 -> SuspendStateMachine5(arg1 as InteractionRunner?, arg2 as InteractionEvent?, x as CompletionCallback?, e, 1)
            2 -> SuspendStateMachine5(arg1 as ActivityTaskRunner?, arg2 as Activity?, x as Function0<Any?>?, e, 2)
            3 -> SuspendStateMachine5(arg1 as RealtimeClient?, arg2 as String?, x as kotlinx.serialization.json.c?, e, 3)
            // Block 4 uses its own constructor, which sets caseIndex itself and reuses the stored
            // function and value rather than the value passed in.
            4 -> SuspendStateMachine5(arg2 as Function2<Any?, Any?, Any?>?, arg1, x as CoroutineScope?, e)
            5 -> {
                val machine = SuspendStateMachine5(arg2 as Function0<Any?>?, x as Function2<Any?, Any?, Any?>?, e, 5)
                machine.arg1 = value
                machine
            }
            6 -> {
                val machine = SuspendStateMachine5(arg2 as Function3<Any?, Any?, Any?, Any?>?, x as GestureNode?, e, 6)
                machine.arg1 = value
                machine
            }
            7 -> {
                val machine = SuspendStateMachine5(arg2 as GestureHandler?, x as GestureNode?, e, 7)
                machine.arg1 = value
                machine
            }
            8 -> SuspendStateMachine5(arg2 as ObjectHolder?, x as DeferredValue?, e, 8)
            9 -> {
                val machine = SuspendStateMachine5(arg2 as ObservedState?, x as StateObserver?, e, 9)
                machine.arg1 = value
                machine
            }
            10 -> SuspendStateMachine5(arg1 as DeliveryReporter?, arg2 as String?, x as String?, e, 10)
            11 -> SuspendStateMachine5(arg2 as FlagFlow?, x as InteractionController?, e, 11)
            12 -> SuspendStateMachine5(arg1 as BlockstoreRestorer?, arg2 as String?, x as Function0<Any?>?, e, 12)
            13 -> SuspendStateMachine5(arg1 as BringIntoViewNode?, arg2 as LayoutNodeRef?, x as BoundsCalculator?, e, 13)
            // Block 15 builds block 14 instances directly, one per rule ID, with the ID in arg2
            // and the loader captured.
            14 -> SuspendStateMachine5(arg2 as String?, x as RulesLoader?, e, 14)
            15 -> {
                val machine = SuspendStateMachine5(arg2 as Set<*>?, x as RulesLoader?, e, 15)
                machine.arg1 = value
                machine
            }
            16 -> SuspendStateMachine5(arg1 as SettingsController?, arg2 as SettingOption?, x as Context?, e, 16)
            17 -> SuspendStateMachine5(arg2 as ObjectHolder?, x as ValueLoader?, e, 17)
            18 -> SuspendStateMachine5(arg2 as LaunchCounter?, x as Context?, e, 18)
            19 -> SuspendStateMachine5(
                arg1 as CredentialSaveViewModel?, arg2 as CredentialSaveActivity?, x as SaveRequest?, e, 19
            )
            20 -> {
                val machine = SuspendStateMachine5(x as Callback3?, e, 20)
                machine.arg1 = value
                machine
            }
            21 -> {
                val machine = SuspendStateMachine5(arg2 as DragState?, x as Function2<Any?, Any?, Any?>?, e, 21)
                machine.arg1 = value
                machine
            }
            22 -> SuspendStateMachine5(
                arg1 as DragState?, arg2 as MutationPriority?, x as Function2<Any?, Any?, Any?>?, e, 22
            )
            23 -> {
                val machine = SuspendStateMachine5(arg2 as ScrollState?, x as Function2<Any?, Any?, Any?>?, e, 23)
                machine.arg1 = value
                machine
            }
            24 -> SuspendStateMachine5(
                arg1 as ScrollState?, arg2 as MutationPriority?, x as Function2<Any?, Any?, Any?>?, e, 24
            )
            25 -> {
                val machine = SuspendStateMachine5(x as ExamplesViewModel?, e, 25)
                machine.arg1 = value
                machine
            }
            26 -> SuspendStateMachine5(arg1 as CoroutineContext?, arg2 as UpstreamFlow?, x as SendScope?, e, 26)
            27 -> SuspendStateMachine5(arg1 as InteractionRunner?, arg2 as InteractionUpdate?, x as CompletionCallback?, e, 27)
            28 -> {
                val machine = SuspendStateMachine5(arg2 as HeartbeatConfig?, x as RealtimeClient?, e, 28)
                machine.arg1 = value
                machine
            }
            else -> SuspendStateMachine5(x as HostedCvViewModel?, e, 29)
        }
        return created as Continuation<Unit>
    }
}
