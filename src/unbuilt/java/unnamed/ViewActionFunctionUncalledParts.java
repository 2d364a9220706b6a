// Moved out of the build (h4b): ViewActionFunction's actions 0-11, 16, 27, 28 and the default branch, which nothing
// constructs and which were written against other versions of their receivers (FormViewModel, the older
// JobSearchViewModel/JobSearchSession search form, LauncherActivity.startNextActivity and its ad runnables, the
// older ReorderState save, ToolViewModel, ads SDK response info, SegOnboardActivity onboarding answers). The built
// actions (12, 21-24) and the others that compile stay in src/main/java/unnamed/ViewActionFunction.java.
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import mivirio.cvbuilder.ui.postplus.PostPlusPurchaseActivity;
import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity;
import mivirio.cvbuilder.ui.resumescan.ResumeScanComposeFragment;
import mivirio.cvbuilder.ui.reviewrequest.ReviewRequestActivity;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;

/** Function reference whose target is selected by {@link #actionId}. */
public final class ViewActionFunctionUncalledParts extends FunctionReferenceImpl implements Function0 {
    /**
     * Fixed at construction and read on each call to invoke, which switches on it; any value
     * without its own case falls through to the last branch, so its receiver must be a
     * SegOnboardActivity.
     */
    public final int actionId;

    /**
     * The receiver is cast in invoke according to actionId, so it must have the type that case
     * expects or a ClassCastException follows. flags reaches the superclass last.
     */
    public ViewActionFunctionUncalledParts(int arity, Object receiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, receiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    public ViewActionFunctionUncalledParts(Entitlements adsManager) {
        // Binds an Entitlements receiver with arity 0 and flags 0, so invoke takes case 11 and
        // returns the result of shouldGatherAdConsentForCurrentUser.
        super(0, adsManager, Entitlements.class, "shouldGatherAdConsentForCurrentUser", "shouldGatherAdConsentForCurrentUser()Z", 0);
        this.actionId = 11;
    }

    /**
     * Bound to logFirstSubstantiveCvContentSaved as action 20; the receiver must be an
     * Analytics.
     */
    public ViewActionFunctionUncalledParts(Object receiver) {
        super(0, receiver, Analytics.class, "logFirstSubstantiveCvContentSaved", "logFirstSubstantiveCvContentSaved()V", 0);
        this.actionId = 20;
    }

    @Override
    public final Object invoke() {
        // Cases 1, 11 and 27 return the value of the call they make; every other case returns
        // Unit.INSTANCE after running its side effects.
        int action = this.actionId;
        switch (action) {
            case 0:
                ((FormViewModel) this.receiver).submit();
                return Unit.INSTANCE;
            case 1:
                // Unlike most cases, this hands back the response info object itself rather than
                // Unit.
                return ((ads_mobile_sdk.oq) (qf5) this.receiver).getResponseInfo();
            case 2:
                JobSearchViewModel jobSearchViewModel = (JobSearchViewModel) this.receiver;
                boolean hasResults;
                // Only the read of hasResults is done under the lock; the chosen call then runs
                // after the lock is released.
                synchronized (jobSearchViewModel.lock) {
                    hasResults = jobSearchViewModel.hasResults;
                }
                if (hasResults) {
                    jobSearchViewModel.search(true);
                } else {
                    jobSearchViewModel.openForm();
                }
                return Unit.INSTANCE;
            case 3:
                JobSearchViewModel jobSearchViewModel2 = (JobSearchViewModel) this.receiver;
                // If the session is already loading, nothing is changed and no coroutine is
                // started.
                if (!((JobSearchSession) jobSearchViewModel2.state.getValue()).loading) {
                    MutableStateFlow sessionState = jobSearchViewModel2.state;
                    // Read, copy, then compareAndSet, retrying whenever another writer changed the
                    // state in between; the break after the launch means the coroutine starts
                    // once, after exactly one successful update.
                    while (true) {
                        Object value = sessionState.getValue();
                        if (sessionState.compareAndSet(value, JobSearchSession.copy((JobSearchSession) value, null, false, null, null, null, null, false, false, false, false, null, null, false, true, 114687))) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(jobSearchViewModel2), jobSearchViewModel2.ioDispatcher, CoroutineStart.DEFAULT, new ContactInfoCoroutine(jobSearchViewModel2, null));
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                JobSearchViewModel jobSearchViewModel3 = (JobSearchViewModel) this.receiver;
                SearchRequest request;
                // Validation, the state update and lastInput are all done under the view model
                // lock, so lastInput always matches the state written in the same pass.
                synchronized (jobSearchViewModel3.lock) {
                    JobSearchSession jobSearchSession = (JobSearchSession) jobSearchViewModel3.state.getValue();
                    int defaultRadius = jobSearchViewModel3.defaultRadius();
                    String radiusText = jobSearchSession.radius;
                    String location = jobSearchSession.location;
                    String query = jobSearchSession.query;
                    Integer radius = JobSearchViewModel.parseRadius(radiusText);
                    // When isBlank holds for the radius text, a failed parse is not an error and the
                    // default radius is used. Only other text that fails to parse marks the radius
                    // invalid.
                    boolean radiusInvalid = !StringsKt.isBlank(jobSearchSession.radius) && radius == null;
                    boolean queryBlank = StringsKt.isBlank(query);
                    boolean locationBlank = StringsKt.isBlank(location);
                    SearchRegion region = jobSearchSession.region;
                    boolean regionMissing = region == null;
                    // A request is built only when query and location are non-blank, the radius is
                    // not marked invalid and a region is set; an unparsed blank radius takes
                    // defaultRadius, so with a default of 25 the request radius is 25.
                    if (!queryBlank && !locationBlank && !radiusInvalid && region != null) {
                        request = new SearchRequest(query, location, radius != null ? radius.intValue() : defaultRadius, region);
                    } else {
                        request = null;
                    }
                    MutableStateFlow sessionState2 = jobSearchViewModel3.state;
                    Object value2;
                    JobSearchSession jobSearchSession2;
                    String radiusValue;
                    do {
                        value2 = sessionState2.getValue();
                        jobSearchSession2 = (JobSearchSession) value2;
                        // With a valid request, the stored radius text becomes the number the
                        // search used, so a blank field becomes "25" in the example above; without
                        // one, the old text is kept.
                        if (request == null || (radiusValue = String.valueOf(request.radius)) == null) {
                            radiusValue = jobSearchSession2.radius;
                        }
                    } while (!sessionState2.compareAndSet(value2, JobSearchSession.copy(jobSearchSession2, request != null ? ResultsPage.INSTANCE : jobSearchSession2.page, false, null, null, radiusValue, null, queryBlank, locationBlank, radiusInvalid, regionMissing, request != null ? null : jobSearchSession2.errorMessage, null, false, false, 129070)));
                    if (request != null) {
                        jobSearchViewModel3.lastInput = new SearchInput(request.query, request.location, String.valueOf(request.radius), request.region);
                    }
                }
                // The search and the saved-search bookkeeping run after the view model lock is
                // released.
                if (request != null) {
                    jobSearchViewModel3.search(false);
                    AdConfig config = jobSearchViewModel3.config;
                    String requestQuery = request.query;
                    String requestLocation = request.location;
                    SearchRegion requestRegion = request.region;
                    Integer requestRadius = request.radius;
                    // Starts as unchanged and is cleared when the stored search cannot be reused.
                    boolean unchanged = true;
                    // The saved search's own monitor is taken while config.lock is already held.
                    synchronized (config.lock) {
                        SearchParams params = new SearchParams(requestQuery, requestLocation, requestRegion, requestRadius);
                        SavedSearch savedSearch = config.storage.savedSearch();
                        synchronized (savedSearch) {
                            // Clearing happens when no search is saved or the cache finds nothing
                            // for these parameters; otherwise it happens when lastParams is
                            // non-null and differs, or any saved field differs. The region is
                            // compared by identity, the radius by equals.
                            if (savedSearch.isSet() && !config.searchCache().find(requestQuery, requestLocation, requestRegion, requestRadius).isEmpty()) {
                                SearchParams lastParams = config.lastParams;
                                if (lastParams != null && !lastParams.equals(params) || !requestQuery.equals(savedSearch.getQuery()) || !requestLocation.equals(savedSearch.getLocation())
                                        || requestRegion != savedSearch.getRegion() || !requestRadius.equals(savedSearch.getRadius())) {
                                    unchanged = false;
                                }
                            } else {
                                unchanged = false;
                            }
                        }
                        // Only a changed search is remembered in lastParams, persisted through the
                        // editor and published as the active search.
                        if (!unchanged) {
                            config.lastParams = params;
                            config.storage.editor().saveSearch(requestQuery, requestLocation, requestRegion, requestRadius);
                            String userId = config.storage.userId();
                            MutableStateFlow activeSearchState = config.activeSearch;
                            Object currentSearch;
                            // Retries until the active search is replaced by one built from the
                            // current userId and these parameters.
                            do {
                                currentSearch = activeSearchState.getValue();
                                ActiveSearch activeSearch = (ActiveSearch) currentSearch;
                                SearchParams previousParams = activeSearch.params;
                                Intrinsics.areEqual(activeSearch.userId, userId);
                            } while (!activeSearchState.compareAndSet(currentSearch, new ActiveSearch(userId, params)));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                MutableStateFlow sessionState3 = ((JobSearchViewModel) this.receiver).state;
                // Applies one copy of the session and returns as soon as a compareAndSet succeeds;
                // nothing else happens in this case.
                while (true) {
                    Object value3 = sessionState3.getValue();
                    if (sessionState3.compareAndSet(value3, JobSearchSession.copy((JobSearchSession) value3, null, false, null, null, null, null, false, false, false, false, null, null, false, false, 130047))) {
                        return Unit.INSTANCE;
                    }
                }
            case 6:
                LauncherActivity launcherActivity = (LauncherActivity) this.receiver;
                // Cases 6, 7 and 9 do the same thing: start the next activity directly on the
                // calling thread.
                launcherActivity.startNextActivity();
                return Unit.INSTANCE;
            case 7:
                LauncherActivity launcherActivity2 = (LauncherActivity) this.receiver;
                launcherActivity2.startNextActivity();
                return Unit.INSTANCE;
            case 8:
                LauncherActivity launcherActivity3 = (LauncherActivity) this.receiver;
                // Unlike 6, 7 and 9, this case posts a runnable to the UI thread instead of acting
                // directly.
                launcherActivity3.runOnUiThread(new ActivityRunnable(launcherActivity3, 29));
                return Unit.INSTANCE;
            case 9:
                LauncherActivity launcherActivity4 = (LauncherActivity) this.receiver;
                launcherActivity4.startNextActivity();
                return Unit.INSTANCE;
            case 10:
                LauncherActivity launcherActivity5 = (LauncherActivity) this.receiver;
                // Any pending timeoutJob is cancelled first; when it is null there is nothing to
                // cancel.
                Job timeoutJob = launcherActivity5.timeoutJob;
                if (timeoutJob != null) {
                    timeoutJob.cancel(null);
                }
                // When ads are not initialized, this case only cancels the timeout and does
                // nothing more.
                if (launcherActivity5.adsInitialized) {
                    Entitlements adsManager = launcherActivity5.getAdsManager();
                    // A second instance of this class with actionId 6, bound to the same activity,
                    // so invoking it calls startNextActivity.
                    ViewActionFunctionUncalledParts viewActionFunction = new ViewActionFunctionUncalledParts(0, launcherActivity5, LauncherActivity.class, "startNextActivity", "startNextActivity()V", 0, 6);
                    // getClass throws NullPointerException if getAdsManager returned null, before
                    // refresh is reached.
                    adsManager.getClass();
                    // refresh runs before shouldShowInterstitial so that the check sees refreshed
                    // data.
                    adsManager.refresh();
                    if (!adsManager.shouldShowInterstitial()) {
                        // Without an interstitial, the next activity starts at once on the current
                        // thread.
                        viewActionFunction.invoke();
                    } else {
                        AdController adController = adsManager.getAdController();
                        // Otherwise the controller, the activity and the continuation are handed
                        // to a runnable posted to the UI thread.
                        launcherActivity5.runOnUiThread(new ShowAdRunnable(0, adController, launcherActivity5, viewActionFunction));
                    }
                }
                return Unit.INSTANCE;
            case 11:
                // The boolean result is returned boxed, as invoke returns Object.
                return ((Entitlements) this.receiver).shouldGatherAdConsentForCurrentUser();
            case 16:
                ReorderSectionsViewModel reorderViewModel3 = (ReorderSectionsViewModel) this.receiver;
                MutableStateFlow reorderStateFlow = reorderViewModel3.state;
                ReorderState reorderState2 = (ReorderState) reorderStateFlow.getValue();
                // Without pending changes, nothing is saved and the state is left as it is.
                if (reorderState2.hasChanges()) {
                    Iterable iterable = (Iterable) reorderState2.sections;
                    // Collects each section's type in list order; the capacity comes from
                    // collectionSizeOrDefault, which falls back to 10 when the size is unknown.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((SectionItem) it.next()).type);
                    }
                    // The type list comes from the snapshot read before this loop, so it is what
                    // gets saved even if the state changes during the retries.
                    while (true) {
                        Object value4 = reorderStateFlow.getValue();
                        if (reorderStateFlow.compareAndSet(value4, ReorderState.copy((ReorderState) value4, true, true, null, false, null, null, false, 92))) {
                            // Launched once, right after the first successful compareAndSet.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(reorderViewModel3), reorderViewModel3.ioDispatcher, CoroutineStart.DEFAULT, new SaveSectionsCoroutine(reorderViewModel3, arrayList, null, 0));
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 27:
                // Same as case 1, but for a receiver cast through a different type.
                return ((ads_mobile_sdk.oq) (jb9) this.receiver).getResponseInfo();
            case 28:
                ((ToolViewModel) this.receiver).onContinue();
                return Unit.INSTANCE;
            default:
                // Any actionId without its own case ends here and submits the source from the
                // activity's args together with the answers held in the onboarding view model's
                // current state.
                SegOnboardActivity segOnboardActivity = (SegOnboardActivity) this.receiver;
                segOnboardActivity.getSegmentationViewModel().submitAnswers(((SegmentationArgs) segOnboardActivity.args.getValue()).source, ((OnboardingState) ((OnboardingViewModel) segOnboardActivity.onboardingViewModel.getValue()).stateHolder.state.getValue()).answers);
                return Unit.INSTANCE;
        }
    }
}
