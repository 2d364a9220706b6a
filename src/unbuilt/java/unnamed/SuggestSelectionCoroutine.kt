/*
 * Runs, as a resumable suspend lambda, one request for a suggested selection from an Android
 * TextClassifier and returns the suggested range wrapped in InputFlags. The classifier arrives as
 * the lambda's first argument. create copies the range, helper and text into a fresh instance and
 * stores the classifier in spilled, and invoke then runs invokeSuspend. If the suggestion carries
 * no classification, the helper classifies the range itself; otherwise the classification is
 * stored in the helper's state while its selection lock is held. The saved fields keep locals
 * across a suspension.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuggestSelectionCoroutine(
    val range: Long,
    completion: Continuation<*>?,
    val helper: TextClassificationHelper,
    val text: CharSequence,
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {
    var savedLock: SelectionLock? = null
    var savedHelper: TextClassificationHelper? = null
    var savedRange: Long = 0L
    var resumeLabel: Int = 0

    // Holds the classifier before the first step and the classification result while suspended.
    var spilled: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val coroutine = SuggestSelectionCoroutine(range, completion, helper, text)
        coroutine.spilled = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuggestSelectionCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val selectionRange: Long
        val owner: TextClassificationHelper
        val lock: LockHandle
        val classification: ClassificationResult
        // resumeLabel picks where to continue: 0 starts the request, 1 resumes after the lock is
        // acquired and 2 resumes after classifyRange finishes.
        when (resumeLabel) {
            0 -> {
                CoroutineRuntime.throwOnFailure(result)
                val classifier = spilled as TextClassifier
                val start = InputFlags.start(range)
                val end = InputFlags.end(range)
                val builder = TextSelection.Request.Builder(text, start, end)
                owner = helper
                val requestBuilder = builder.setDefaultLocales(owner.defaultLocales())
                val sdkInt = Build.VERSION.SDK_INT
                // The request option and the suggestion's textClassification exist only from API
                // 31, so older versions always classify separately.
                if (sdkInt >= 31) {
                    requestBuilder.setIncludeTextClassification(true)
                }
                val selection = classifier.suggestSelection(requestBuilder.build())
                selectionRange = RangePacking.pack(
                    selection.selectionStartIndex,
                    selection.selectionEndIndex,
                )
                // Label 2 is set before the call, so a resume lands in the branch that only
                // returns the saved range.
                if (sdkInt < 31 || selection.textClassification == null) {
                    savedRange = selectionRange
                    resumeLabel = 2
                    if (owner.classifyRange(text, selectionRange, classifier, this) === suspended) {
                        return suspended
                    }
                    return InputFlags(selectionRange)
                }
                val textClassification = selection.textClassification
                classification = owner.toClassificationResult(text, selectionRange, textClassification)
                // Everything needed after the lock is saved in fields first, because a suspension
                // here drops the locals.
                val selectionLock = owner.selectionLock
                spilled = classification
                savedLock = selectionLock
                savedHelper = owner
                savedRange = selectionRange
                resumeLabel = 1
                if (selectionLock.lock(this) === suspended) {
                    return suspended
                }
                lock = selectionLock
            }
            1 -> {
                selectionRange = savedRange
                owner = savedHelper!!
                lock = savedLock!!
                classification = spilled as ClassificationResult
                CoroutineRuntime.throwOnFailure(result)
            }
            2 -> {
                selectionRange = savedRange
                CoroutineRuntime.throwOnFailure(result)
                return InputFlags(selectionRange)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // The lock is released even if setting the state throws.
        try {
            owner.classificationState.setValue(classification)
        } finally {
            lock.unlock(null)
        }
        return InputFlags(selectionRange)
    }
}
