/*
 * Manages rewarded adverts keyed by DownloadLimit: it loads an advert per limit, keeps the request
 * dialogs waiting for one, shows at most one advert at a time and falls back or reports errors in
 * the dialog when no advert can be shown. A load marks loadedAds before the loader starts, and
 * checkDismissed later hands a waiting dialog to handleShowResult once hasLoadedAd holds. tryShow
 * claims the single activeShow slot by compare-and-set, so a second show while one is active gets
 * the busy result. cancel and cancelAll clear both maps and turn any waiting dialog into an error
 * or fallback through showError. Every show and load first passes canRequest, so consent and, for
 * unlimited downloads, eligibility are checked on each call.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import com.revenuecat.purchases.Purchases;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

public final class RewardedAdManager {
    public static final int stable;
    public boolean requestPending;
    public final Analytics analytics;
    public final Function0<Long> timestamps;
    /**
     * Holds the ShowAttempt that currently owns the show slot, or null when no advert is being
     * shown.
     */
    public final AtomicReference activeShow;
    public final Function0<Boolean> consentProvider;
    public final Object callbacks;
    public final Function0<Boolean> eligibilityProvider;
    /**
     * Maps each DownloadLimit to a fresh token object put in before its load starts, so a key here
     * means a load was started or finished and a second load for that limit returns early.
     */
    public final LinkedHashMap loadedAds;
    /**
     * Maps each DownloadLimit to the PendingAdRequest whose dialog is waiting for an advert of
     * that limit, with its job.
     */
    public final LinkedHashMap pendingDialogs;
    public final CoroutineScope scope;

    /**
     * The app's manager (Entitlements.rewardedAds): the session's analytics; the advert cache has
     * no update time of its own (-1, always stale); every user has consented to the stand-in
     * adverts; an unlimited-downloads advert is for users without a subscription.
     */
    public static final RewardedAdManager INSTANCE;

    static {
        stable = 0;
        new RewardedAdManagerStatics(null);
        INSTANCE = new RewardedAdManager(AppServices.getConfigDispatcher(), () -> -1L, new AtomicReference(),
                () -> true, null, () -> !AppServices.getCredentialProvider().isSubscribed());
    }

    /** The adverts SDK is set up, so a rewarded advert can be requested. */
    public final boolean adsReady() {
        return Purchases.Companion.isConfigured();
    }

    /**
     * Sets the adverts SDK up for the activity before the first request; the stand-in SDK needs
     * nothing, so this returns at once.
     */
    public final Object prepareAds(MainActivity activity, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public RewardedAdManager(Analytics analytics, Function0<Long> timestamps, AtomicReference activeShow,
            Function0<Boolean> consentProvider, Object callbacks, Function0<Boolean> eligibilityProvider) {
        this.analytics = analytics;
        this.timestamps = timestamps;
        this.activeShow = activeShow;
        this.consentProvider = consentProvider;
        this.callbacks = callbacks;
        this.eligibilityProvider = eligibilityProvider;
        loadedAds = new LinkedHashMap<>();
        pendingDialogs = new LinkedHashMap<>();
        // A supervisor job keeps one failing child coroutine from cancelling the others, and the
        // Main dispatcher runs them on the main thread.
        Job supervisor = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(supervisor.plus(Dispatchers.getMain()));
    }

    /**
     * Starts the advert flow for a request dialog only when that dialog is still showing, no
     * earlier job from the same reference is still active, and the dialog is not already the one
     * waiting in pendingDialogs for this limit. The first call with showedImmediately false
     * reports the rewarded request and, when startLoad is false, logs the prompt as accepted;
     * later calls skip both. The new job is stored back in the reference so a repeat call while it
     * runs returns at the active-job check.
     */
    public static final void showWhenReady(Dialog request, Ref.ObjectRef job, RewardedAdManager manager,
            DownloadLimit limit, Ref.BooleanRef showedImmediately, boolean startLoad, String sourceId,
            MainActivity activity, AdRequest consentRequest, AdSettings adRequest) {
        if (!request.isShowing()) return;
        Job running = (Job) job.element;
        if (running != null && running.isActive()) return;
        PendingAdRequest pending = (PendingAdRequest) manager.pendingDialogs.get(limit);
        if ((pending != null ? pending.dialog : null) == request) return;
        if (!showedImmediately.element) {
            showedImmediately.element = true;
            reportRewardedRequested(limit);
            if (!startLoad) {
                manager.analytics.logCvDownloadStage(sourceId, "rewarded_prompt", "accepted");
            }
        }
        job.element = BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(activity),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new RewardAdFlow(manager, limit, sourceId, request, activity, consentRequest, adRequest));
    }

    /**
     * Ordinals 0, 1 and 2 select the cv scan, unlimited downloads and AI assistant ad unit
     * resources; any other ordinal throws NoWhenBranchMatchedException.
     */
    public static String adUnitId(DownloadLimit limit) {
        int ordinal = limit.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return resString(R.string.adUnitIdAiAssistant);
                }
                throw new NoWhenBranchMatchedException();
            }
            return resString(R.string.adUnitIdUnlimitedDownloads);
        }
        return resString(R.string.adUnitIdCvScan);
    }

    /**
     * Uses the same ordinal order as adUnitId, so a limit's placement name and ad unit always come
     * from the same branch.
     */
    public static String placement(DownloadLimit limit) {
        int ordinal = limit.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return "ai_assistant_rewarded";
                }
                throw new NoWhenBranchMatchedException();
            }
            return "unlimited_downloads_rewarded";
        }
        return "cv_scan_rewarded";
    }

    public static String resString(int resId) {
        return MyApplication.companion.getAppContext().getString(resId);
    }

    /**
     * Sends nothing when Purchases is not configured; otherwise the event carries this limit's
     * placement and ad unit with a manual trigger.
     */
    public static void reportRewardedRequested(DownloadLimit limit) {
        Purchases.Companion platform = Purchases.Companion;
        if (!platform.isConfigured()) return;
        AdEventTracker tracker = platform.getSharedInstance().getAdTracker();
        String platformId = MediatorNames.Companion.getAD_MOB_GyoM_N4();
        String placement = placement(limit);
        String adUnitId = adUnitId(limit);
        ((EventSink) tracker.sink).send(new RewardedRequestEvent(
                platformId, AdFormats.Companion.getREWARDED_y0COY5Q(), placement, adUnitId, AdTrigger.MANUAL));
    }

    public static void reportRewardedFinished(DownloadLimit limit) {
        Purchases.Companion platform = Purchases.Companion;
        if (!platform.isConfigured()) return;
        AdEventTracker tracker = platform.getSharedInstance().getAdTracker();
        String platformId = MediatorNames.Companion.getAD_MOB_GyoM_N4();
        String placement = placement(limit);
        String adUnitId = adUnitId(limit);
        ((EventSink) tracker.sink).send(new RewardedFinishEvent(
                platformId, AdFormats.Companion.getREWARDED_y0COY5Q(), placement, adUnitId, AdTrigger.MANUAL));
    }

    /**
     * Puts the dialog into its waiting state: message in the secondary colour, action button
     * disabled with the loading label, progress visible; the message view may be absent but the
     * button and progress views are used without a null check.
     */
    public static void showLoading(Dialog dialog, int resId) {
        TextView message = (TextView) dialog.findViewById(R.id.reward_ad_request_message);
        if (message != null) {
            message.setText(resId);
        }
        if (message != null) {
            message.setTextColor(dialog.getContext().getColor(R.color.textColorSecondary));
        }
        Button action = (Button) dialog.findViewById(R.id.reward_ad_request_action_button);
        action.setText(R.string.action_loading);
        action.setEnabled(false);
        dialog.findViewById(R.id.rewarded_ad_request_progress_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Unlimited downloads also need the eligibility provider to return true; every limit needs
     * consent, which is asked only after that first part holds, so eligibility is never asked for
     * other limits.
     */
    public final boolean canRequest(DownloadLimit limit) {
        return (limit != DownloadLimit.UnlimitedDownloads || (Boolean) eligibilityProvider.invoke())
                && (Boolean) consentProvider.invoke();
    }

    /**
     * Returns null when nothing waits for this limit; otherwise the entry is removed, its job
     * cancelled and its job field cleared before it is returned.
     */
    public final PendingAdRequest removePending(DownloadLimit limit) {
        PendingAdRequest pending = (PendingAdRequest) pendingDialogs.remove(limit);
        if (pending == null) {
            return null;
        }
        Job job = pending.job;
        if (job != null) {
            job.cancel(null);
        }
        pending.job = null;
        return pending;
    }

    public final boolean isRequestPending() {
        return requestPending;
    }

    /**
     * A timestamp is fresh when it is zero or more and less than 86,400,000 ms (24 hours) old; for
     * example one set an hour ago is fresh and one set 25 hours ago is not.
     */
    public final boolean isCacheFresh() {
        long lastUpdated = timestamps.invoke();
        return lastUpdated >= 0L && new Date().getTime() - lastUpdated < 24 * 60 * 60 * 1000L;
    }

    public final boolean hasLoadedAd(DownloadLimit limit) {
        // Both the local marker and the loader's own availability for the placement must hold, so
        // a marker from a load that has not finished yet does not count.
        return loadedAds.containsKey(limit) && RewardedAds.manager.isAdAvailable(placement(limit));
    }

    /**
     * Only the cv scan limit is preloaded, and only when the cache is not fresh and no load for it
     * has started.
     */
    public final void preloadIfNeeded() {
        if (!isCacheFresh()) {
            DownloadLimit limit = DownloadLimit.CvScan;
            if (!loadedAds.containsKey(limit)) {
                load(limit);
            }
        }
    }

    /**
     * When consent or eligibility fails, cancel clears any loaded advert and pending dialog for
     * the limit instead of loading.
     */
    public final void load(DownloadLimit limit) {
        if (!canRequest(limit)) {
            cancel(limit);
            return;
        }
        if (loadedAds.containsKey(limit)) return;
        // The token is stored before the loader starts, so a duplicate load during the start is
        // refused, and the same token goes into the LoadCallback with the limit.
        Object request = new Object();
        loadedAds.put(limit, request);
        RewardedAdLoader loader = RewardedAds.manager;
        String placementId = placement(limit);
        String unitId = adUnitId(limit);
        AdRequestConfig config = new AdRequestConfig(unitId, new LinkedHashSet<>(), null, new LinkedHashMap<>(),
                new Bundle(), new HashSet<>(), new HashSet<>(), new LinkedHashMap<>(), null);
        RewardedAdRequest adRequest = new RewardedAdRequest(config);
        String trackingPlacement = placement(limit);
        LoadCallback callback = new LoadCallback(2, this, limit, request);
        String impressionId = AdFormats.Companion.getREWARDED_y0COY5Q();
        boolean nextStatus = loader.start(placementId, adRequest,
                new RewardedLoadListener(callback, impressionId, trackingPlacement, unitId));
        // When the loader refuses to start, the marker is removed so a later load can retry, and
        // any dialog waiting for this limit shows the unavailable message.
        if (!nextStatus) {
            loadedAds.remove(limit);
            PendingAdRequest pending = removePending(limit);
            if (pending != null) {
                showError(pending.request, pending.dialog, R.string.rewarded_ad_unavailable_message);
            }
        }
    }

    /**
     * Does nothing when the dialog is gone or its activity is finishing or destroyed. For
     * unlimited downloads the dialog is closed and resId is ignored: if eligibility is lost that
     * is logged, otherwise the download resumes through onFallback. For other limits the dialog
     * shows resId in the delete colour with a retry button and the progress hidden.
     */
    public final void showError(AdRequest request, Dialog dialog, int resId) {
        Activity activity = request.activity;
        if (!dialog.isShowing() || activity.isFinishing() || activity.isDestroyed()) return;
        if (request.limit == DownloadLimit.UnlimitedDownloads) {
            dialog.dismiss();
            if (!(Boolean) eligibilityProvider.invoke()) {
                analytics.logCvDownloadStage(request.sourceId, "rewarded_ad", "eligibility_lost");
                return;
            }
            analytics.logEvent(R.string.analysis_event_resume_download_without_ad, null);
            analytics.logCvDownloadStage(request.sourceId, "rewarded_ad", "fallback");
            request.onFallback.invoke();
            return;
        }
        TextView message = (TextView) dialog.findViewById(R.id.reward_ad_request_message);
        if (message != null) {
            message.setText(resId);
        }
        if (message != null) {
            message.setTextColor(dialog.getContext().getColor(R.color.deleteColor));
        }
        Button action = (Button) dialog.findViewById(R.id.reward_ad_request_action_button);
        action.setText(R.string.action_retry);
        action.setEnabled(true);
        dialog.findViewById(R.id.rewarded_ad_request_progress_layout).setVisibility(View.GONE);
    }

    public final void resetRequestPending() {
        requestPending = false;
    }

    /**
     * Consent or eligibility failure cancels the limit and returns at once, before the show slot
     * is touched.
     */
    public final ShowResult tryShow(AdRequest request) {
        DownloadLimit limit = request.limit;
        if (!canRequest(limit)) {
            cancel(limit);
            return ShowResult.ConsentUnavailable;
        }
        ShowAttempt showAttempt = new ShowAttempt(request);
        // Loops only when the compare-and-set failed but the slot was empty when read again; a
        // slot held by another attempt returns the busy result.
        while (!activeShow.compareAndSet(null, showAttempt)) {
            if (activeShow.get() != null) {
                return ShowResult.Busy;
            }
        }
        try {
            RewardedAdHandle ad;
            // An advert is taken from the loader only when a load was started for this limit;
            // otherwise the result is the same as when the loader has none.
            if (loadedAds.containsKey(limit)) {
                ad = AdLookup.take(RewardedAds.manager, placement(limit), placement(limit),
                        new ShowCallback(showAttempt, this));
            } else {
                ad = null;
            }
            if (ad == null) {
                // Release the show slot only while this attempt still holds it.
                while (!activeShow.compareAndSet(showAttempt, null) && activeShow.get() == showAttempt) {}
                return ShowResult.Unavailable;
            }
            MainActivity activity = request.activity;
            ShowListener listener = new ShowListener(showAttempt, this, limit, request, ad);
            ads_mobile_sdk.bq1 controller = ((ads_mobile_sdk.l93) ad).b;
            ads_mobile_sdk.cn0 state = controller.j();
            // The listener is set under the state's lock before the controller is asked to show on
            // the activity; the slot stays held after a successful show.
            synchronized (state) {
                state.o = listener;
            }
            controller.a(activity);
            return ShowResult.Shown;
        } catch (Exception t) {
            // Any failure while taking or showing the advert releases the slot the same way, logs
            // failed_to_show and rethrows the exception.
            while (!activeShow.compareAndSet(showAttempt, null) && activeShow.get() == showAttempt) {}
            analytics.logCvDownloadStage(request.sourceId, "rewarded_ad", "failed_to_show");
            throw t;
        }
    }

    public final void handleShowResult(AdRequest request, Dialog dialog) {
        // Ordinal 0 logs the advert as viewed and closes the dialog; 1 and 2 show the unavailable
        // and internet error messages; 3 logs busy and resets the button so the user can try
        // again.
        switch (tryShow(request).ordinal()) {
            case 0:
                analytics.logItemEvent(R.string.analysis_event_rewarded_ad_viewed, request.limit.name());
                dialog.dismiss();
                return;
            case 1:
                showError(request, dialog, R.string.rewarded_ad_unavailable_message);
                return;
            case 2:
                showError(request, dialog, R.string.error_please_check_your_internet);
                return;
            case 3: {
                analytics.logCvDownloadStage(request.sourceId, "rewarded_ad", "busy");
                Button action = (Button) dialog.findViewById(R.id.reward_ad_request_action_button);
                action.setText(R.string.rewarded_ad_dialog_button);
                action.setEnabled(true);
                dialog.findViewById(R.id.rewarded_ad_request_progress_layout).setVisibility(View.GONE);
                return;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void cancelAll() {
        // The keys of both maps are copied into a new set first, because cancel removes from both
        // maps while the loop runs.
        for (DownloadLimit limit : (Set<DownloadLimit>) CollectionsKt.toSet(
                SetsKt.plus(loadedAds.keySet(), (Iterable) pendingDialogs.keySet()))) {
            cancel(limit);
        }
    }

    /**
     * The loader's advert is destroyed only when a load marker was present; a waiting dialog then
     * gets the unavailable message or fallback.
     */
    public final void cancel(DownloadLimit limit) {
        if (loadedAds.remove(limit) != null) {
            RewardedAds.manager.destroy(placement(limit));
        }
        PendingAdRequest pending = removePending(limit);
        if (pending == null) return;
        showError(pending.request, pending.dialog, R.string.rewarded_ad_unavailable_message);
    }

    /**
     * A waiting dialog that is no longer showing, or whose activity is ending, is dropped with its
     * job cancelled. When an advert for the limit has loaded, the entry is removed and shown;
     * otherwise it keeps waiting for a later check.
     */
    public final void checkDismissed(DownloadLimit limit) {
        PendingAdRequest request = (PendingAdRequest) pendingDialogs.get(limit);
        if (request == null) return;
        Activity activity = request.request.activity;
        if (!request.dialog.isShowing()) {
            removePending(limit);
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            removePending(limit);
            return;
        }
        if (hasLoadedAd(limit)) {
            PendingAdRequest removed = removePending(limit);
            if (removed != null) {
                handleShowResult(removed.request, removed.dialog);
            }
        }
    }
}
