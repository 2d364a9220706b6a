/*
 * Runs one of six suspendable tasks: a progress animation, the download-CV tap flow of
 * MainActivity, emitting a release or cancel event for a press, an ad reload, a visibility message
 * to an ad web view, and a delayed consent-based flag update. Each task is a state machine inside
 * invokeSuspend. It stores its next step in label before every suspending call, returns
 * COROUTINE_SUSPENDED when the callee suspends, and later re-enters the same method with the
 * callee's result. invoke always builds a fresh instance through create, so each launch starts at
 * label 0 with its own fields. first, second and third carry the task's inputs and are cast to the
 * types each case expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import ads_mobile_sdk.AdReloader
import ads_mobile_sdk.AdRenderState
import ads_mobile_sdk.AdWebView
import ads_mobile_sdk.ConsentFlagUpdater
import ads_mobile_sdk.ConsentStringsProvider
import ads_mobile_sdk.FlagParsers
import ads_mobile_sdk.FlagUpdater
import ads_mobile_sdk.ReloadRequest
import ads_mobile_sdk.VisibilityMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R

/**
 * Coroutine body shared by several tasks; [caseId] selects which task runs and
 * [label] holds the point at which a suspended task resumes.
 */
class CoroutineTaskLambda(
    val caseId: Int,
    completion: Continuation<Any?>?,
    var first: Any?,
    var second: Any?,
    val third: Any?,
    val flag: Boolean
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Starts at 0. Any value a case does not expect makes it throw IllegalStateException through
     * error().
     */
    var label = 0

    /**
     * Used for case 4. The web view goes to first, the payload to second and the render state to
     * third.
     */
    constructor(
        webView: AdWebView?,
        payload: EventPayload?,
        flag: Boolean,
        renderState: AdRenderState?,
        completion: Continuation<Any?>?
    ) : this(4, completion, webView, payload, renderState, flag)

    /**
     * Used for case 2. first stays null, the press state goes to second and the sink to third.
     */
    constructor(
        pressState: ObservableValue?,
        flag: Boolean,
        sink: InteractionSink?,
        completion: Continuation<Any?>?
    ) : this(2, completion, null, pressState, sink, flag)

    /**
     * Used for cases 1 and 5, whose only input is third. In case 5, first and second start null
     * and are filled while the task runs.
     */
    constructor(third: Any?, flag: Boolean, completion: Continuation<Any?>?, caseId: Int) :
        this(caseId, completion, null, null, third, flag)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> CoroutineTaskLambda(
                0,
                continuation,
                first as ProgressAnimationState?,
                second as AnimationConfig?,
                third as ProgressCallback?,
                flag
            )
            1 -> CoroutineTaskLambda(third as MainActivity?, flag, continuation, 1)
            2 -> CoroutineTaskLambda(second as ObservableValue?, flag, third as InteractionSink?, continuation)
            3 -> CoroutineTaskLambda(
                3,
                continuation,
                first as ValueHolder?,
                second as AdReloader?,
                third as ReloadRequest?,
                flag
            )
            4 -> CoroutineTaskLambda(
                first as AdWebView?,
                second as EventPayload?,
                flag,
                third as AdRenderState?,
                continuation
            )
            else -> CoroutineTaskLambda(third as ConsentFlagUpdater?, flag, continuation, 5)
        }
    }

    /**
     * The scope is passed through to create, which ignores it. The new instance starts with a Unit
     * success, and its return value is either COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as CoroutineTaskLambda).invokeSuspend(Result.success(Unit))

    /**
     * Each branch calls result.getOrThrow on entry or resume, so a failure of the awaited call is
     * rethrown here instead of being read as a value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val state = first as ProgressAnimationState
                val isAnimating = state.isAnimating
                val progress = state.progress
                // label is captured before the steps below overwrite it, so the later checks see
                // the step this call resumed from.
                val resumeLabel = label
                when (resumeLabel) {
                    0 -> result.getOrThrow()
                    1, 2 -> {}
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // The try/catch resets isAnimating whether the animation ends normally or with an
                // exception, such as cancellation.
                try {
                    // On resume from step 1 or 2, any failure of snapTo or animateTo is rethrown
                    // inside the try, so the catch still clears isAnimating.
                    if (resumeLabel != 0) {
                        result.getOrThrow()
                    } else if (flag) {
                        label = 1
                        if (progress.snapTo(this, 0f) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resuming at step 2 means animateTo has finished, so only cleanup remains.
                    // For example, with flag true the run goes: snapTo at label 1, resume at 1,
                    // animateTo at label 2, resume at 2, isAnimating false, Unit.
                    if (resumeLabel != 2) {
                        val spec = second as AnimationConfig
                        // The listener wraps the callback and the state and is handed to animateTo
                        // with the target value 1f.
                        val listener = ProgressListener2(third as ProgressCallback, state, 0)
                        label = 2
                        val animation = AnimatedFloat.animateTo(progress, 1f, spec, listener, this, 4)
                        if (animation === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    isAnimating.setValue(false)
                    throw e
                }
                isAnimating.setValue(false)
                return Unit
            }

            1 -> {
                val mainActivity = third as MainActivity
                val resumeLabel = label
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // isPremium is set for the length of this flow and cleared at both exits
                        // below. A tap that arrives while the flow is running, or while any of the
                        // other three flags is set, returns at once.
                        if (mainActivity.isPremium || mainActivity.isScanning || mainActivity.isBusy || mainActivity.isLocked) {
                            return Unit
                        }
                        mainActivity.isPremium = true
                    }
                    1, 2 -> {}
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val adShown: Boolean
                try {
                    val adResult: Any?
                    if (resumeLabel == 2) {
                        adResult = result.getOrThrow()
                    } else {
                        val adAllowed: Any?
                        if (resumeLabel == 1) {
                            // Step 1 resumes with the answer of canShowAd. That answer and the
                            // no-check default are both cast to Boolean at the next test.
                            adAllowed = result.getOrThrow()
                        } else if (AppServices.isAdCheckEnabled()) {
                            val adController = AppServices.adController()
                            label = 1
                            adAllowed = adController.canShowAd("MainActivity.onTapDownloadCv", this)
                            if (adAllowed === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            // Without the ad check the interstitial is always tried.
                            adAllowed = true
                        }
                        if (adAllowed as Boolean) {
                            val interstitial = mainActivity.downloadInterstitial()
                            label = 2
                            adResult = interstitial.show(this)
                            if (adResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            // When no ad may be shown, the flow continues as if no ad was
                            // displayed.
                            adResult = false
                        }
                    }
                    adShown = adResult as Boolean
                } catch (throwable: Throwable) {
                    mainActivity.isPremium = false
                    throw throwable
                }
                mainActivity.isPremium = false
                // The show result is kept in isScanning. If an ad was shown, loading is hidden and
                // nothing is downloaded, and the set flag also blocks the next tap at the guard
                // above.
                mainActivity.isScanning = adShown
                if (mainActivity.isScanning) {
                    mainActivity.hideLoading()
                    return Unit
                }
                // flag also moves the drawer selection to the download item.
                if (flag) {
                    mainActivity.drawerNavigation().selectItem(R.id.nav_download_cv)
                }
                val gate = mainActivity.cvAssistantGate()
                val shareCvPdfFile = mainActivity::shareCvPdfFile
                val showFinalFreeDownloadDialog = mainActivity::showFinalFreeDownloadDialog
                // Subscribers get the PDF shared with no count or tier checks.
                if (gate.isSubscribed()) {
                    shareCvPdfFile()
                    return Unit
                }
                val maxFreeDownloads = mainActivity.resources.getInteger(R.integer.max_free_cv_downloads)
                val downloadCount = gate.downloadCounter.getCount()
                // The tier's ordinal chooses the policy. Any ordinal above 2 throws
                // NoWhenBranchMatchedException.
                when ((gate.tierA.getValue() as UserMonetizationTier).allowedTierForAction.ordinal) {
                    // With max_free_cv_downloads = 3, counts 0 to 2 share the file, count 3 shows
                    // the final free-download dialog, and 4 or more opens the paywall.
                    0 -> when {
                        downloadCount < maxFreeDownloads -> shareCvPdfFile()
                        downloadCount == maxFreeDownloads -> showFinalFreeDownloadDialog()
                        else -> mainActivity.showPaywall(PaywallFeature.UnlimitedDownloads, false)
                    }
                    // The upgrade prompt runs on the UI thread with shareCvPdfFile passed in. If
                    // no upgrade can be offered, the paywall opens.
                    1 -> if (gate.canOfferUpgrade()) {
                        val prompt = gate.upgradePrompt()
                        mainActivity.runOnUiThread(
                            UpgradePromptTask(prompt, mainActivity, UpgradeReason.UnlimitedDownloads, shareCvPdfFile, 0)
                        )
                    } else {
                        mainActivity.showPaywall(PaywallFeature.UnlimitedDownloads, false)
                    }
                    2 -> {
                        val prompt = gate.upgradePrompt()
                        mainActivity.runOnUiThread(
                            UpgradePromptTask(prompt, mainActivity, UpgradeReason.UnlimitedDownloads, shareCvPdfFile, 0)
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            2 -> {
                val pressState = second as ObservableValue
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A null value means no press is pending, so nothing is emitted or
                        // cleared.
                        val value = pressState.getValue() as PressEvent?
                        if (value != null) {
                            val sink = third as InteractionSink?
                            val event = if (flag) ReleaseEvent(value) else CancelEvent(value)
                            // Without a sink the event is dropped, but the press state is still
                            // cleared.
                            if (sink != null) {
                                label = 1
                                if (sink.emit(event, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            pressState.setValue(null)
                        }
                    }
                    // Resumed after emit. The press is cleared only once the event has been
                    // delivered.
                    1 -> {
                        result.getOrThrow()
                        pressState.setValue(null)
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The reload runs when flag forces it or the holder has no value yet.
                        // Otherwise the task ends without reloading.
                        if (flag || (first as ValueHolder).value == null) {
                            val reloader = second as AdReloader
                            val request = third as ReloadRequest
                            label = 1
                            if (AdReloader.reload(reloader, request, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            4 -> {
                val webView = first as AdWebView
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val payload = second as EventPayload
                        label = 1
                        // Step 1 follows this send. Both the direct path and a resume at 1
                        // continue to the optional second send below.
                        if (webView.sendMessage(payload, "onAdVisibilityChanged", this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    // Step 2 means the pending message has been sent and the task is done.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                if (flag) {
                    val renderState = third as AdRenderState
                    // The pending message is sent only when flag is set and the visibility mode is
                    // ON_VISIBLE.
                    if (renderState.settings.visibilityMode === VisibilityMode.ON_VISIBLE) {
                        val message = renderState.pendingMessage
                        label = 2
                        if (webView.sendPayload(message, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            else -> {
                val controller = third as ConsentFlagUpdater
                val resumeLabel = label
                // Step 4 means FlagUpdater.update has completed.
                if (resumeLabel == 4) {
                    result.getOrThrow()
                    return Unit
                }
                if (resumeLabel !in 0..3) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                val updater: FlagUpdater
                val owner: ConsentFlagUpdater
                val consentStrings: Any?
                if (resumeLabel == 3) {
                    owner = second as ConsentFlagUpdater
                    updater = first as FlagUpdater
                    consentStrings = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (resumeLabel == 0) {
                        val flags = controller.services.flags
                        // Sixty seconds is passed to getFlag as the default for the delay flag.
                        val defaultDelay = DurationMath.toDuration(60, TimeUnitKind.SECONDS)
                        val delay = (flags.getFlag(
                            "gads:flag_update_delay_sec",
                            DurationBox(defaultDelay),
                            FlagParsers.durationParser
                        ) as DurationBox).rawValue
                        label = 1
                        if (CoroutineDelay.delay(delay, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    if (resumeLabel <= 1) {
                        // This check runs after the delay, so a close or disable that happens
                        // during the wait stops the task here.
                        if (controller.isClosed.get() || controller.isDisabled) {
                            return Unit
                        }
                        // Waits for the consent provider's init job to finish before the consent
                        // strings are read.
                        val initJob = controller.consentStringsProvider.initJob
                        label = 2
                        if (initJob.join(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // The updater is fetched only after the wait and the join, right before the
                    // consent strings are requested.
                    updater = controller.flagUpdaterProvider.get() as FlagUpdater
                    owner = controller
                    val provider = owner.consentStringsProvider
                    // Kept across the suspension so the same updater is used on resume.
                    first = updater
                    second = owner
                    label = 3
                    consentStrings = ConsentStringsProvider.getConsentStrings(provider, this)
                    if (consentStrings === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val payload = consentStrings as EventPayload
                // The saved updater and owner are no longer needed, because they are already held
                // in locals for the final call.
                first = null
                second = null
                label = 4
                // flag is passed to update unchanged. Its outcome decides whether the task ends
                // now or resumes at step 4.
                if (FlagUpdater.update(updater, owner, payload, flag, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
