/*
 * Packs sixteen deferred actions into one Function0: a selector plus four untyped slots, filled by
 * one of three constructors. invoke() switches on the selector and casts each slot to the type
 * that branch expects. The branches cover rewarded-ad shown, show-failure and load-failure
 * callbacks, banner error logging, markdown rendering, account recovery and sign-in steps, UI
 * state updates, YouTube player page loading, and moving a WorkManager job to the foreground. Most
 * branches return UnitResult.INSTANCE. The recovery and sign-in branches return their call's
 * result, and the foreground branch returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

public final  class ActionDispatcher implements Function0 {
    /**
     * Chooses the branch that invoke() runs; any value other than 0 to 14, negative ones included,
     * runs the WorkManager foreground branch.
     */
    public final int selector;
    /**
     * The slots are untyped and each branch casts them to its own types, so a constructor call
     * must put each argument in the slot that branch reads, or invoke() throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds the rewarded-ad show-failure action (selector 1), with slots in the order case 1
     * reads them back.
     */
    public ActionDispatcher(
            RewardAdController rewardadcontroller, ShowRequest showrequest, RewardAdMode rewardadmode, FailureInfo bidfailure
    ) {
        this.selector = 1;
        this.first = rewardadcontroller;
        this.second = showrequest;
        this.third = rewardadmode;
        this.fourth = bidfailure;
    }

    /**
     * Builds the rewarded-ad load-failure action (selector 2); obj is the value case 2 compares
     * with the controller's current load request for the mode.
     */
    public ActionDispatcher(
            RewardAdController rewardadcontroller, RewardAdMode rewardadmode, Object obj, AdLoadError aderror
    ) {
        this.selector = 2;
        this.first = rewardadcontroller;
        this.third = rewardadmode;
        this.second = obj;
        this.fourth = aderror;
    }

    /**
     * General form used by every other selector; the parameter order puts second before first, so
     * callers pass the slots in that order.
     */
    public ActionDispatcher(
            final Object second, final Object first, final Object third, final Object fourth, final int selector
    ) {
        this.selector = selector;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // Checked exceptions from reading the player page are rethrown unchanged.
        try {
        switch (this.selector) {
        case 0: {
            final ShowRequest showRequest1 = (ShowRequest)this.second;
            final RewardAdController rewardAdController1 = (RewardAdController)this.first;
            final RewardAdMode rewardAdMode1 = (RewardAdMode)this.third;
            final Marker marker = (Marker)this.fourth;
            final UnitResult instance = UnitResult.INSTANCE;
            // Shown callback for a rewarded ad: it is ignored when the request was already handled
            // or is no longer the controller's pending request, so a stale or repeated callback
            // does nothing.
            if (showRequest1.handled) {
                return instance;
            }
            if (rewardAdController1.pendingRef.get() != showRequest1) {
                return instance;
            }
            // Per-mode effect of the ad being shown: ordinal 0 stores the current
            // epoch-millisecond time under the resume-scan key and then applies the mode, ordinal
            // 1 does nothing, ordinal 2 sets the resumed flag, and any other ordinal calls
            // Invariants.fail() and returns null.
            switch (rewardAdMode1.ordinal())
            {
            case 0: {
                SettingsRepositoryState settingsRepositoryState1 = rewardAdController1.settings;
                long time1 = new Date().getTime();
                PrefsEditor prefsEditor1 = settingsRepositoryState1.repository.editor();
                PrefsEditor.putLong(prefsEditor1, R.string.ad_time_resume_scan_key, time1);
                rewardAdController1.applyMode(rewardAdMode1);
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                rewardAdController1.resumed = true;
                break;
            }
            default: {
                Invariants.fail();
                return null;
            }
            }
            // The request is marked handled only after the mode effect, so a later duplicate
            // callback exits at the first check.
            showRequest1.handled = true;
            final AdRevenueSdkCompanion revenueSdk = AdRevenueSdk.companion;
            // The impression is reported to the revenue SDK only when it is configured; a null
            // mediation adapter name is sent as an empty string.
            if (revenueSdk.isConfigured()) {
                final ads_mobile_sdk.oq rewardedAd = (ads_mobile_sdk.oq)marker;
                final AdResponseInfo responseInfo = rewardedAd.getResponseInfo();
                final AdTracker adTracker = revenueSdk.getSharedInstance().core.adTracker;
                final String responseId = responseInfo.responseId();
                final String mediator = AdMediators.INSTANCE.getAD_MOB_GyoM_N4();
                final String format = AdFormats.INSTANCE.getREWARDED_y0COY5Q();
                final String placement = RewardAdController.placementName(rewardAdMode1);
                final String adUnitId = rewardedAd.a().getAdUnitId();
                final String adapter = responseInfo.mediationAdapter();
                final String adapterName = adapter == null ? "" : adapter;
                final AdTrackingSource source = AdTrackingSource.MANUAL;
                ((AdEventListener)adTracker.listener).onAdDisplayed(new AdDisplayedEvent(responseId, mediator, format, placement, adUnitId, adapterName, source));
            }
            return instance;
        }
        case 1: {
            final RewardAdController rewardAdController2 = (RewardAdController)this.first;
            final ShowRequest showRequest2 = (ShowRequest)this.second;
            final RewardAdMode rewardAdMode2 = (RewardAdMode)this.third;
            final FailureInfo adFailedEvent1 = (FailureInfo)this.fourth;
            final UnitResult instance2 = UnitResult.INSTANCE;
            final AtomicReference pendingRef1 = rewardAdController2.pendingRef;
            // Clears the pending request only if it is still this one. When another request or
            // null is already there, the callback is stale and returns, so the failure path runs
            // at most once per request. The loop repeats only if the CAS fails while the reference
            // still reads as this request.
            while (!pendingRef1.compareAndSet(showRequest2, null)) {
                if (pendingRef1.get() != showRequest2) {
                    return instance2;
                }
            }
            final Activity activity = showRequest2.activity;
            final Function0 onDismissed = showRequest2.onDismissed;
            // Error context for reporting; mediationError is sent as its toString() or as null
            // when absent.
            final Map map = MapFactory.mapOf(new Pair2("adType", rewardAdMode2.name()), new Pair2("code", adFailedEvent1.code.name()), new Pair2("message", adFailedEvent1.message), new Pair2("mediationError", adFailedEvent1.mediationError != null ? adFailedEvent1.mediationError.toString() : null));
            final int ordinal = adFailedEvent1.code.ordinal();
            // Codes with ordinal 1 or 2 are classed as AD_PRESENTATION_EXPECTED, and any other
            // code is classed from the message text. A null result is reported as unexpected
            // instead.
            final RetryReason retryReason = ordinal != 1 && ordinal != 2 ? ClampFactory.reasonFromMessage(adFailedEvent1.message) : RetryReason.AD_PRESENTATION_EXPECTED;
            if (retryReason != null) {
                ErrorReporter2.report(ErrorReporter2.INSTANCE, retryReason, "AdsRewardedManager.onAdFailedToShowFullScreenContent", "ad_failed_to_show", map, 48);
            }
            else {
                final ErrorReporter2 instance3 = ErrorReporter2.INSTANCE;
                ErrorReporter2.reportUnexpected("AdsRewardedManager.onAdFailedToShowFullScreenContent", "ad_failed_to_show_unexpected", map);
            }
            // For UnlimitedDownloads, the dismiss callback is skipped when the activity is
            // finishing or destroyed or isActiveCheck returns false; otherwise a resume-without-ad
            // event is logged first. Other modes go straight to onDismissed.
            if (rewardAdMode2 == RewardAdMode.UnlimitedDownloads) {
                if (activity.isFinishing() || activity.isDestroyed() || !(Boolean)rewardAdController2.isActiveCheck.invoke()) {
                    return instance2;
                }
                rewardAdController2.analytics.logEvent(R.string.analysis_event_resume_download_without_ad, null);
            }
            onDismissed.invoke();
            return instance2;
        }
        case 2: {
            final RewardAdController rewardAdController3 = (RewardAdController)this.first;
            final RewardAdMode rewardAdMode3 = (RewardAdMode)this.third;
            final Object second = this.second;
            final AdLoadError adError1 = (AdLoadError)this.fourth;
            final UnitResult instance4 = UnitResult.INSTANCE;
            // The load-failure callback is dropped when the controller's load request for this
            // mode is no longer the one this action was created with.
            if (rewardAdController3.loadRequests.get(rewardAdMode3) != second) {
                return instance4;
            }
            // When hasAdReady is false, the mode is applied and nothing is reported; reporting and
            // the error dialog happen only when it is true.
            if (!rewardAdController3.hasAdReady(rewardAdMode3)) {
                rewardAdController3.applyMode(rewardAdMode3);
                return instance4;
            }
            final Map map2 = MapFactory.mapOf(new Pair2("adType", rewardAdMode3.name()), new Pair2("code", adError1.errorCode().name()), new Pair2("message", adError1.errorMessage()));
            final RetryReason reason = ClampFactory.reasonFromError(adError1);
            if (reason != null) {
                ErrorReporter2.report(ErrorReporter2.INSTANCE, reason, "AdsRewardedManager.loadRewardedAd", "ad_failed_to_load", map2, 48);
            }
            else {
                final ErrorReporter2 instance5 = ErrorReporter2.INSTANCE;
                ErrorReporter2.reportUnexpected("AdsRewardedManager.loadRewardedAd", "ad_failed_to_load_unexpected", map2);
            }
            // A job already waiting on this mode gets the connection error shown on its host, with
            // its success and failure callbacks passed along.
            final RewardAdJob pending = rewardAdController3.findPending(rewardAdMode3);
            if (pending != null) {
                rewardAdController3.showError(pending.host, pending.onSuccess, rewardAdMode3, pending.onFailure, R.string.error_please_check_your_internet);
                return instance4;
            }
            return instance4;
        }
        case 3: {
            final ViewModelHolder viewModelHolder1 = (ViewModelHolder)this.second;
            final AdContainer adContainer = (BannerAdContainer)this.first;
            final AdLoadError adError2 = (AdLoadError)this.third;
            final Pair3 pair1 = (Pair3)this.fourth;
            // Banner initial-load failure: logs under the container's placement with the
            // initial_load stage, then posts a BooleanSync built from the pair's second and third
            // values.
            viewModelHolder1.logAdError(adContainer.placement, "initial_load", adError2);
            Closeables.post(new BooleanSync((BooleanHolder)pair1.second, (MutableValue)pair1.third, 1));
            return UnitResult.INSTANCE;
        }
        case 4: {
            final MarkdownRenderer markdownRenderer = (MarkdownRenderer)this.second;
            final MarkdownTextView textView = (MarkdownTextView)this.first;
            final String markdown = (String)this.third;
            final UnaryInvokable onLinkClick = (UnaryInvokable)this.fourth;
            // Renders first, then fades the view in over 200 ms, then installs the link listener;
            // a null callback installs a null listener.
            markdownRenderer.render(textView, markdown);
            FadeHelper.fadeIn(textView, 200L, null);
            LinkClickListener linkListener = null;
            if (onLinkClick != null) {
                linkListener = new LinkClickListener(onLinkClick, textView, 2);
            }
            textView.setLinkListener(linkListener);
            return UnitResult.INSTANCE;
        }
        case 5: {
            final Dispatcher dispatcher = (Dispatcher)this.second;
            // Pure forwarding: the slots are passed to dispatch as callback, listener holder and
            // argument.
            dispatcher.dispatch((Function0)this.first, (ListenerHolder)this.third, (ListenerArg)this.fourth);
            return UnitResult.INSTANCE;
        }
        case 6: {
            final AccountRecoveryManager accountRecoveryManager = (AccountRecoveryManager)this.second;
            final String firstValue = (String)this.first;
            final String secondValue = (String)this.third;
            final AuthRequestHandlerActivity authRequestHandlerActivity = (AuthRequestHandlerActivity)this.fourth;
            final AuthRequestHandlerActivity.IntentFactory o = AuthRequestHandlerActivity.Companion;
            // Returns the recovery result directly, so callers of invoke() get that value instead
            // of UnitResult.
            return accountRecoveryManager.recover(authRequestHandlerActivity, firstValue, secondValue);
        }
        case 7: {
            final TransferState transferState = (TransferState)this.second;
            final LoadingStep loadingStep1 = (LoadingStep)this.first;
            final LoadingStep loadingStep2 = (LoadingStep)this.third;
            final LoadingStep loadingStep3 = (LoadingStep)this.fourth;
            // Replaces all three loading steps together; nothing else on the state changes.
            transferState.startStep = loadingStep1;
            transferState.progressStep = loadingStep2;
            transferState.endStep = loadingStep3;
            return UnitResult.INSTANCE;
        }
        case 8: {
            final ContactInfoViewState contactInfoViewState = (ContactInfoViewState)this.second;
            final PhotoController photoController = (PhotoController)this.first;
            final Function0 invokable = (Function0)this.third;
            final Function0 invokable2 = (Function0)this.fourth;
            // When a photo is required, the photo request starts before the third callback runs;
            // otherwise only the fourth callback runs.
            if (contactInfoViewState.photoState == PhotoState.PHOTO_REQUIRED) {
                PhotoController.requestPhoto(photoController);
                invokable.invoke();
            }
            else {
                invokable2.invoke();
            }
            return UnitResult.INSTANCE;
        }
        case 9: {
            final Gate gate = (Gate)this.second;
            final ComponentLauncher componentLauncher = (ComponentLauncher)this.first;
            final ValueSource lifecycleSource = (ValueSource)this.third;
            final ValueSource condition = (MutableValue)this.fourth;
            // Launches only when the lifecycle is at least STARTED, the gate is enabled and
            // allowed, the stored condition returns true, and nothing has launched yet. Because of
            // short-circuiting, the condition function is not called when an earlier check fails.
            if (((LifecycleStage)lifecycleSource.getValue()).compareTo(LifecycleStage.STARTED) >= 0 && gate.enabled && gate.allowed && (Boolean)((Function0)condition.getValue()).invoke() && !gate.launched) {
                ComponentLauncher.launch(componentLauncher);
                return UnitResult.INSTANCE;
            }
            return UnitResult.INSTANCE;
        }
        case 10: {
            final DetailsViewModel detailsViewModel = (DetailsViewModel)this.second;
            final AiRewriteRequest aiRewriteRequest = (AiRewriteRequest)this.first;
            final String expectedText = (String)this.third;
            final RewriteTracker rewriteTracker = (RewriteTracker)this.fourth;
            // Undo goes ahead only for the active request, only while the text still equals the
            // rewritten text this action was made for, so user edits are not overwritten, and only
            // if the tracker has not already recorded an undo.
            if (!detailsViewModel.isActiveRequest(aiRewriteRequest) || !Intrinsics.areEqual(aiRewriteRequest.text.get(), expectedText) || (rewriteTracker != null && rewriteTracker.undone)) {
                return UnitResult.INSTANCE;
            }
            aiRewriteRequest.text.set(aiRewriteRequest.originalText);
            // Re-reads the text after the set; if it does not hold the original value, nothing is
            // flagged or logged.
            if (!Intrinsics.areEqual(aiRewriteRequest.text.get(), aiRewriteRequest.originalText)) {
                return UnitResult.INSTANCE;
            }
            detailsViewModel.undoCompleted.set(Boolean.TRUE);
            if (rewriteTracker != null) {
                // Checked again under the tracker's lock, so concurrent undos log
                // ai_rewrite_undone at most once, and only for a rewrite that was applied.
                synchronized (rewriteTracker) {
                    if (rewriteTracker.applied && !rewriteTracker.undone) {
                        rewriteTracker.undone = true;
                        rewriteTracker.logEvent("ai_rewrite_undone", null);
                    }
                }
            }
            Analytics.showMessage(R.string.message_undo_complete);
            // Undo is single-use: the flag is cleared after the message, and the analytics event
            // carries the menu type's item name.
            detailsViewModel.undoAvailable = false;
            final AnalyticsLogger analyticsLogger = detailsViewModel.analyticsLogger;
            final MenuType menuType = aiRewriteRequest.menuType;
            final String itemName = AnalyticsLogger.itemName(menuType);
            final Bundle bundle = new Bundle();
            bundle.putString("item_name", itemName);
            analyticsLogger.logEvent(R.string.analysis_event_ai_assistant_undo_clicked, bundle);
            return UnitResult.INSTANCE;
        }
        case 11: {
            final Context context = (Context)this.second;
            final String title = (String)this.first;
            final String buttonText = (String)this.third;
            final HostedCvViewModel hostedCvViewModel = (HostedCvViewModel)this.fourth;
            // The dialog has only a positive button, wired to a ConfirmDeleteListener for the view
            // model.
            new AlertDialog.Builder(context).setTitle(title).setPositiveButton(buttonText, new ConfirmDeleteListener(hostedCvViewModel, 5)).create().show();
            return UnitResult.INSTANCE;
        }
        case 12: {
            final Float start = (Float)this.second;
            final SliderState sliderState = (SliderState)this.first;
            final Float end = (Float)this.third;
            final Scope scope = (Scope)this.fourth;
            // No-op when both bounds equal the stored range. Float.equals compares floatToIntBits,
            // so 0.0f against -0.0f counts as a change and NaN matches NaN. Otherwise the new
            // range is stored, a FlowJob is created for it, and the state is marked busy,
            // unsettled and pending.
            if (start.equals(sliderState.rangeStart) && end.equals(sliderState.rangeEnd)) {
                return UnitResult.INSTANCE;
            }
            sliderState.rangeStart = start;
            sliderState.rangeEnd = end;
            sliderState.updateJob = new FlowJob(scope, BitmaskUtils.DEFAULT, start, end, null);
            sliderState.status.busy.setValue(Boolean.TRUE);
            sliderState.settled = false;
            sliderState.pending = true;
            return UnitResult.INSTANCE;
        }
        case 13: {
            final YouTubeHolder youTubeHolder = (YouTubeHolder)this.second;
            final VideoPlayerVars videoPlayerVars = (VideoPlayerVars)this.first;
            final String videoId = (String)this.third;
            final ListenerOwner listenerOwner = (ListenerOwner)this.fourth;
            final PlayerWebView playerView = youTubeHolder.playerView;
            // Ready events reach the owner through a DelegatingListener that wraps it.
            final DelegatingListener delegatingListener = new DelegatingListener(listenerOwner, 21);
            playerView.readyListener = delegatingListener;
            final WebSettings settings = playerView.getSettings();
            // JavaScript must be on for the page and both bridge objects. Autoplay is allowed
            // without a user gesture, and cache mode -1 is WebSettings.LOAD_DEFAULT.
            settings.setJavaScriptEnabled(true);
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setCacheMode(-1);
            playerView.addJavascriptInterface(playerView.bridge, "YouTubePlayerBridge");
            playerView.addJavascriptInterface(playerView.callbacks, "YouTubePlayerCallbacks");
            // The player page comes from a raw resource, read as UTF-8 and joined line by line
            // with newlines.
            final InputStream openRawResource = playerView.getResources().openRawResource(R.raw.ayp_youtube_player);
            String html;
            try {
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, "utf-8"));
                try {
                    try {
                        final ArrayList<String> list = new ArrayList<String>();
                        CoroutineResults.forEachLine(bufferedReader, new SwitchAction(3, list));
                        html = CollectionUtils.joinToString(list, "\n", null, null, 0, null, 62);
                    }
                    catch (Exception ex) {
                        // Any exception while reading lines is replaced by this RuntimeException.
                        throw new RuntimeException("Can't parse HTML file.");
                    }
                }
                catch (Throwable t) {
                    // On failure, each stream is closed through closeFinally with the pending
                    // throwable, and that throwable is rethrown. On success, the reader is closed
                    // before the raw stream.
                    Closeables.closeFinally(bufferedReader, t);
                    throw t;
                }
                bufferedReader.close();
            }
            catch (Throwable t2) {
                Closeables.closeFinally(openRawResource, t2);
                throw t2;
            }
            openRawResource.close();
            // Fills three placeholders: the video id as EnumUtils.wrap output, or the literal
            // undefined when the id is null; the player vars' toString(); and the privacy-enhanced
            // flag, always false.
            final String data = StringMatchers.replace(StringMatchers.replace(StringMatchers.replace(html, "<<injectedVideoId>>", (videoId != null) ? EnumUtils.wrap('\'', "'", videoId) : "undefined"), "<<injectedPlayerVars>>", videoPlayerVars.toString()), "<<injectedPrivacyEnhancedMode>>", String.valueOf(false));
            final String string = videoPlayerVars.options.getString("origin");
            // The origin option becomes the page's base URL, so the page's scripts run under that
            // origin.
            playerView.loadDataWithBaseURL(string, data, "text/html", "utf-8", null);
            playerView.setWebChromeClient(new PlayerChromeClient(playerView));
            return UnitResult.INSTANCE;
        }
        case 14: {
            final CredentialHandoffManager credentialHandoffManager = (CredentialHandoffManager)this.second;
            final SignInRequest signInRequest = (SignInRequest)this.first;
            final Object token = this.third;
            final CredentialBase credentialBase = (CredentialBase)this.fourth;
            Task task;
            synchronized (credentialHandoffManager) {
                // Under the manager's lock, a request that does not match the token or is not
                // current fails with IllegalStateException. Otherwise an existing pending task is
                // reused and only the first call starts one, so repeated invocations share a
                // single Task.
                if (!credentialHandoffManager.matches(signInRequest, token) || !credentialHandoffManager.isCurrent(signInRequest)) {
                    throw new IllegalStateException("Check failed.");
                }
                task = credentialHandoffManager.pendingTask;
                if (task == null) {
                    task = credentialHandoffManager.client.start(credentialBase);
                    credentialHandoffManager.pendingTask = task;
                }
            }
            return task;
        }
        default: {
            final ForegroundUpdater foregroundUpdater = (ForegroundUpdater)this.second;
            final UUID uuid = (UUID)this.first;
            final NotificationInfo notificationInfo = (NotificationInfo)this.third;
            final Context context3 = (Context)this.fourth;
            // WorkManager foreground branch: the job's UUID string serves as its workspec id.
            final String workSpecId = uuid.toString();
            final WorkSpecEntry workSpec = foregroundUpdater.workSpecs.find(workSpecId);
            // A missing or finished workspec only logs and returns null, because foreground
            // changes must complete before the worker signals completion.
            if (workSpec == null || workSpec.state.isFinished()) {
                Logger2.report("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                return null;
            }
            final WorkProcessor processor = foregroundUpdater.processor;
            synchronized (processor.lock) {
                Logger3.get().debug(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                // Moves the job from the enqueued map to the foreground map. The wake lock is
                // created and acquired only when none is held.
                final WorkerJob workerJob = (WorkerJob)processor.enqueued.remove(workSpecId);
                if (workerJob != null) {
                    if (processor.wakeLock == null) {
                        (processor.wakeLock = WakeLockFactory.create(processor.context)).acquire();
                    }
                    processor.foreground.put(workSpecId, workerJob);
                    final Intent startIntent = ForegroundIntents.startForeground(processor.context, WorkSpecs.idOf(workerJob.spec), notificationInfo);
                    final Context processorContext = processor.context;
                    // API 26 and later need startForegroundService to start a service that will go
                    // foreground; older releases use startService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ServiceStarter.startForegroundService(processorContext, startIntent);
                    }
                    else {
                        processorContext.startService(startIntent);
                    }
                }
            }
            // The notify intent is sent even when the job was not in the enqueued map. It carries
            // the notification id, service type, notification, workspec id and generation.
            final WorkId workId = WorkSpecs.idOf(workSpec);
            final String tag = ForegroundIntents.TAG;
            final Intent intent = new Intent(context3, SystemForegroundService.class);
            intent.setAction("ACTION_NOTIFY");
            intent.putExtra("KEY_NOTIFICATION_ID", notificationInfo.notificationId);
            intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notificationInfo.foregroundServiceType);
            intent.putExtra("KEY_NOTIFICATION", notificationInfo.notification);
            intent.putExtra("KEY_WORKSPEC_ID", workId.workSpecId);
            intent.putExtra("KEY_GENERATION", workId.generation);
            context3.startService(intent);
            return null;
        }
        }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable unchanged, checked or not, because the unchecked generic cast lets it
     * pass without being declared or wrapped. The RuntimeException return type only lets callers
     * write throw rethrow(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
