/*
 * Holds settings and busy state for one repository, mixing persisted preferences with an in-memory
 * MutableStateFlow of per-account address details. Readers such as getCurrentState and getMaxCount
 * ignore cached data whose account id differs from the repository's current one. Writers persist
 * to the preference writer first, then swap a new PendingSettings into pendingState with a
 * compare-and-set loop under stateLock. Two boolean flows, loading and refreshing, are combined
 * into one busy flow, and the viewed-job list is kept as a JSON array guarded by jobLock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import mivirio.cvbuilder.R;

public final class SettingsRepositoryState {
    public AddressDetails lastInfo;
    /**
     * Read once into a local in getMaxCount, so the null check and the account check see the same
     * snapshot.
     */
    public volatile CountSnapshot cachedResult;
    public final Analytics context;
    public final AppRepository repository;
    public final CoroutineContext cachedState;
    /**
     * Pairs an account id with its address details; it starts with a null account id and all-null
     * details.
     */
    public final MutableStateFlow<PendingSettings> pendingState;
    /**
     * Serializes the read, persist and publish steps in getId and saveId.
     */
    public final Object stateLock;
    public final RetryWhenFlow searchRunner;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow isRefreshing;
    /**
     * Emits true while either flag is set; isBusy reads the same two flags directly without
     * collecting this flow.
     */
    public final Flow combinedState;
    public final Mutex eventChannel;
    /**
     * Guards the read, merge and write of the viewed job ids, so two callers cannot both read the
     * old list and drop each other's id.
     */
    public final Object jobLock;

    public SettingsRepositoryState(Analytics context, AppRepository repository) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // These getClass() calls only force a NullPointerException when a value is null.
        context.getClass();
        emptyContext.getClass();
        this.context = context;
        this.repository = repository;
        this.cachedState = emptyContext;
        this.pendingState = StateFlowKt.MutableStateFlow(new PendingSettings(null, new AddressDetails(null, null, null, null)));
        this.stateLock = new Object();
        this.searchRunner = new RetryWhenFlow(this.pendingState, this, 0);
        Boolean initial = Boolean.FALSE;
        this.isLoading = StateFlowKt.MutableStateFlow(initial);
        this.isRefreshing = StateFlowKt.MutableStateFlow(initial);
        // Busy while either flag is set.
        Function3<Boolean, Boolean, Continuation<? super Boolean>, Object> combiner = (loading, refreshing, continuation) -> loading || refreshing;
        this.combinedState = FlowKt.combine(this.isLoading, this.isRefreshing, combiner);
        // Created unlocked.
        this.eventChannel = MutexKt.Mutex(false);
        this.jobLock = new Object();
    }

    public final boolean canShowAds() {
        // Ads need both a non-busy state and availability from the repository.
        return !this.isBusy() && this.repository.adsAvailable();
    }

    public final boolean isBusy() {
        return (Boolean) this.isLoading.getValue() || (Boolean) this.isRefreshing.getValue();
    }

    /**
     * Takes the larger of the stored count and the cached snapshot's count, counting the snapshot
     * only when its account matches. Example: stored 2 and a snapshot of 5 for the same account
     * give 5, while a snapshot for another account gives 2.
     */
    public final int getMaxCount() {
        int stored = this.repository.getPreferences().getPaymentWallCount();
        CountSnapshot snapshot = this.cachedResult;
        int cached;
        if (snapshot != null) {
            // A snapshot taken for another account does not count.
            if (!Intrinsics.areEqual(snapshot.getAccountId(), this.repository.getAccountId())) {
                snapshot = null;
            }
            if (snapshot != null) {
                cached = snapshot.getCount();
            } else {
                cached = 0;
            }
        } else {
            cached = 0;
        }
        return Math.max(stored, cached);
    }

    public final boolean isAdsEnabled() {
        return this.repository.getPreferences().isResumeImported();
    }

    public final boolean hasSeenAdvert() {
        CvDataProvider preferences = this.repository.getPreferences();
        return preferences.getPreferences()
                .getBoolean(CvDataProvider.resolveKey(preferences, R.string.cv_assistant_has_seen_advert_key), false);
    }

    public final boolean isDownloadAllowed() {
        return this.repository.getPreferences().hasPaidForApp();
    }

    public final long getResumeScanTime() {
        CvDataProvider preferences = this.repository.getPreferences();
        // -1 comes back when no scan time has been stored.
        return preferences.getPreferences()
                .getLong(CvDataProvider.resolveKey(preferences, R.string.ad_time_resume_scan_key), -1L);
    }

    /**
     * Never returns null: details from another account, or missing details, become a fresh
     * all-null AddressDetails.
     */
    public final AddressDetails getCurrentState() {
        PendingSettings value = (PendingSettings) this.pendingState.getValue();
        AddressDetails info = value.info;
        if (!Intrinsics.areEqual(value.accountId, this.repository.getAccountId())) {
            info = null;
        }
        if (info == null) {
            return new AddressDetails(null, null, null, null);
        }
        return info;
    }

    /**
     * Returns the known city, taken from the pending state or else from the preferences. Only when
     * that value is blank and id is not does it persist id as the city, publish it into
     * pendingState and return it. When both are blank, the blank stored value comes back.
     */
    public final String getId(String id) {
        id.getClass();
        synchronized (this.stateLock) {
            String stored = this.getCurrentState().city;
            if (stored == null) {
                stored = this.repository.getPreferences().getJobSearchCity();
            }
            if (StringsKt.isBlank(stored) && !StringsKt.isBlank(id)) {
                // Entering stateLock a second time is allowed because Java monitors are reentrant.
                synchronized (this.stateLock) {
                    this.repository.getPreferenceWriter().setJobSearchCity(id);
                    String accountId = this.repository.getAccountId();
                    MutableStateFlow state = this.pendingState;
                    Object current;
                    AddressDetails info;
                    // Retry until the compare-and-set succeeds.
                    do {
                        // Each retry re-reads the latest value, so a change made between the read
                        // and the set is built on rather than overwritten. Details of another
                        // account are replaced by empty ones before the copy.
                        current = state.getValue();
                        PendingSettings accountState = (PendingSettings) current;
                        info = accountState.info;
                        if (!Intrinsics.areEqual(accountState.accountId, accountId)) {
                            info = null;
                        }
                        if (info == null) {
                            info = new AddressDetails(null, null, null, null);
                        }
                    } while (!state.compareAndSet(current,
                            new PendingSettings(accountId, AddressDetails.copyWith(info, null, id, null, 13))));
                }
            } else {
                id = stored;
            }
        }
        return id;
    }

    /**
     * Persists id as the job-search title, then publishes it into pendingState for the current
     * account with the same compare-and-set loop as getId.
     */
    public final void saveId(String id) {
        id.getClass();
        synchronized (this.stateLock) {
            this.repository.getPreferenceWriter().setJobSearchTitle(id);
            String accountId = this.repository.getAccountId();
            MutableStateFlow state = this.pendingState;
            Object current;
            AddressDetails info;
            // Retry until the compare-and-set succeeds.
            do {
                current = state.getValue();
                PendingSettings accountState = (PendingSettings) current;
                info = accountState.info;
                if (!Intrinsics.areEqual(accountState.accountId, accountId)) {
                    info = null;
                }
                if (info == null) {
                    info = new AddressDetails(null, null, null, null);
                }
            } while (!state.compareAndSet(current, new PendingSettings(accountId, AddressDetails.copyWith(info, id, null, null, 14))));
        }
    }

    /**
     * Stores the onboarding step as text: the enum name for a StepRef, FINALIZING for the final
     * step; any other page type throws NoWhenBranchMatchedException.
     */
    public final void updateOnboardingStep(OnboardPage progress) {
        ProfileSettingsSink writer = this.repository.getPreferenceWriter();
        writer.getClass();
        String step;
        if (progress instanceof StepRef) {
            step = ((StepRef) progress).step.name();
        } else {
            if (!progress.equals(FinalizingStep.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            step = "FINALIZING";
        }
        ProfileSettingsSink.putString(writer, R.string.onboarding_step_key, step);
    }

    /**
     * Updates only the loading flag; combinedState and isBusy pick it up.
     */
    public final void setLoading(boolean loading) {
        Boolean value = loading;
        MutableStateFlow state = this.isLoading;
        state.getClass();
        state.setValue(value);
    }

    /**
     * Puts jobId first, then the stored ids, trims each, drops blanks and keeps the first of any
     * duplicates, up to 300. Example: stored ["a", " b"] with jobId "b" gives ["b", "a", "b"]
     * after trimming and ["b", "a"] after deduplication. A null jobId only normalizes the stored
     * list.
     */
    public final ArrayList<String> recordViewedJob(String jobId) {
        ArrayList<String> viewed;
        synchronized (this.jobLock) {
            CvDataProvider preferences = this.repository.getPreferences();
            preferences.getClass();
            String key = CvDataProvider.resolveKey(preferences, R.string.key_job_search_viewed_ids);
            List stored = decodeList(preferences.getPreferences().getString(key, null));
            Collection collection = (Collection) stored;
            List merged = CollectionsKt.plus((Collection) (jobId != null ? CollectionsKt.listOf(jobId) : CollectionsKt.emptyList()), (Iterable) collection);
            ArrayList<String> mergedIds = new ArrayList<String>(merged);
            Sequence sequence = CollectionsKt.asSequence(mergedIds);
            Function1<String, String> mapper = id -> StringsKt.trim((CharSequence) id).toString();
            Sequence mapped = SequencesKt.map(sequence, mapper);
            Function1<String, Boolean> filter = id -> !StringsKt.isBlank(id);
            Sequence filtered = SequencesKt.filter(mapped, filter);
            Function1<String, String> keySelector = id -> id;
            // Keep at most 300 distinct ids.
            List limited = SequencesKt.toList(SequencesKt.take(SequencesKt.distinctBy(filtered, keySelector), 300));
            viewed = new ArrayList<String>(limited);
            // Writes only when the result differs from the decoded list, so repeating the newest
            // id causes no write.
            if (!viewed.equals(stored)) {
                ProfileSettingsSink writer = this.repository.getPreferenceWriter();
                writer.getClass();
                ProfileSettingsSink.putString(writer, R.string.key_job_search_viewed_ids, encodeList(viewed));
            }
        }
        return viewed;
    }

    // The viewed ids are stored as a JSON array of strings; missing or unreadable text is no ids.
    private static List<String> decodeList(String json) {
        ArrayList<String> ids = new ArrayList<>();
        if (json == null) {
            return ids;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A JSON error at any point yields an empty list rather than the ids read so far.
            ids.clear();
        }
        return ids;
    }

    private static String encodeList(List<String> ids) {
        // This is the text that decodeList reads back on the next call.
        return new JSONArray(ids).toString();
    }
}
