/*
 * A two-mode suspend lambda that works on a CvMenuController. Mode 0 awaits a refresh of its
 * assistantGate and returns Unit. Mode 1 runs saveCoordinator.save only when shouldSave returns
 * true, and otherwise uses SaveResult.COMPLETE without suspending. It then branches on the
 * result's ordinal: 0 sets _saveEvent to true, and 1 puts SaveIncompleteState into _uiState
 * through a compareAndSet loop. Each invoke builds a fresh instance through create, and label
 * carries the start-or-resume step across a suspension.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ViewModelUpdateLambda(
    val viewModel: CvMenuController,
    completion: Continuation2<*>?,
    val mode: Int
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation2<*>?, Any?> {
    var label: Int = 0

    /**
     * The scope passed as value is ignored; the copy keeps the same view model and mode with a
     * reset label.
     */
    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<*> {
        return when (mode) {
            0 -> ViewModelUpdateLambda(viewModel, completion, 0)
            else -> ViewModelUpdateLambda(viewModel, completion, 1)
        }
    }

    /**
     * Both branches do the same thing; the mode is already fixed by create.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation2<*>?): Any? {
        val a = Unit
        return when (mode) {
            0 -> (create(p1, p2) as ViewModelUpdateLambda).invokeSuspend(a)
            else -> (create(p1, p2) as ViewModelUpdateLambda).invokeSuspend(a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var r: Any? = result
        val a: Any? = Unit
        val cvUiStateHolder: CvMenuController = viewModel

        when (mode) {
            0 -> {
                val coroutineSuspended: Any? = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(r)
                        val global: CvAssistantGate = cvUiStateHolder.assistantGate
                        label = 1
                        // If the refresh suspends, the resume comes back with label 1 and returns
                        // Unit.
                        if (global.refresh(this) == coroutineSuspended) return coroutineSuspended
                    }

                    1 -> CoroutineResults.throwOnFailure(r)
                    else -> {
                        Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return a
            }

            else -> {
                val coroutineSuspended: Any? = CoroutineState.COROUTINE_SUSPENDED
                val saveResult: Any?
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(r)
                        val overallSaveCoordinator: SaveCoordinator = cvUiStateHolder.saveCoordinator
                        label = 1
                        // shouldSave is cast and called here; false skips saving entirely, so
                        // nothing suspends and the result is decided at once.
                        saveResult = if ((overallSaveCoordinator.shouldSave as ShouldSaveCheck).invoke() as Boolean) {
                            overallSaveCoordinator.save(this)
                        } else {
                            SaveResult.COMPLETE
                        }
                        if (saveResult == coroutineSuspended) return coroutineSuspended
                    }

                    1 -> {
                        CoroutineResults.throwOnFailure(r)
                        // After a suspension, the resumed value is the save result.
                        saveResult = r
                    }

                    else -> {
                        Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return when ((saveResult as SaveResult).ordinal) {
                    0 -> {
                        val _saveEvent: MutableStateFlow<Boolean> = cvUiStateHolder._saveEvent
                        _saveEvent.value = true
                        a
                    }

                    1 -> {
                        val _uiState: MutableStateFlow<MenuUiState> = cvUiStateHolder._uiState
                        // Retries until the state read is still current, so the incomplete marker
                        // does not discard another update made at the same time.
                        while (true) {
                            val old: MenuUiState = _uiState.value
                            if (_uiState.compareAndSet(
                                    old,
                                    MenuUiState.copyWith(old, null, SaveIncompleteState.INSTANCE, null, null, null, null, null, null, null, 32765)
                                )
                            ) break
                        }
                        a
                    }

                    else -> {
                        // Ordinals other than 0 and 1 come here.
                        Unreachable.noWhenBranchMatched()
                        null
                    }
                }
            }
        }
    }
}
