package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mivirio.cvbuilder.R;

public final class SettingsRepositoryState {
    public UserIdentifiers lastInfo;
    public volatile CountSnapshot cachedResult;
    public final Analytics context;
    public final AppRepository repository;
    public final f92 cachedState;
    public final sea pendingState;
    public final Object stateLock;
    public final RetryWhenFlow searchRunner;
    public final sea isLoading;
    public final sea isRefreshing;
    public final o74 combinedState;
    public final k22 adJob;
    public final k22 resumeJob;
    public final RenderMutex eventChannel;
    public final Object jobLock;

    public SettingsRepositoryState(Analytics context, AppRepository repository) {
        by2 dispatcher = t73.a;
        ax2 emptyContext = ax2.c;
        context.getClass();
        emptyContext.getClass();
        this.context = context;
        this.repository = repository;
        this.cachedState = emptyContext;
        this.pendingState = qr.c(new AccountState(null, new UserIdentifiers(null, null, null, null)));
        this.stateLock = new Object();
        this.searchRunner = new RetryWhenFlow(this.pendingState, this, 0);
        Boolean initial = Boolean.FALSE;
        this.isLoading = qr.c(initial);
        this.isRefreshing = qr.c(initial);
        LoadingCombiner combiner = new LoadingCombiner(3, null);
        this.combinedState = new o74(this.isLoading, this.isRefreshing, combiner, 0);
        RepositoryJobBlock adBlock = new RepositoryJobBlock(this, null, 1);
        this.adJob = new k22(adBlock, 3);
        RepositoryJobBlock resumeBlock = new RepositoryJobBlock(this, null, 0);
        this.resumeJob = new k22(resumeBlock, 3);
        this.eventChannel = new RenderMutex();
        this.jobLock = new Object();
    }

    public static Object refreshWithDefaults(SettingsRepositoryState state, f72 continuation, int defaults) {
        return state.executeAction((defaults & 1) == 0, new RefreshCallback(0), continuation);
    }

    public final Object executeAction(boolean force, zg4 callback, f72 continuation) {
        by2 dispatcher = t73.a;
        Object result = s21.X(ig6.a.f, new RefreshTask(this, callback, force, null), continuation);
        if (result == o92.COROUTINE_SUSPENDED) {
            return result;
        }
        return blb.a;
    }

    public final boolean canShowAds() {
        return !this.isBusy() && this.repository.adsAvailable();
    }

    public final boolean isBusy() {
        return (Boolean) this.isLoading.getValue() || (Boolean) this.isRefreshing.getValue();
    }

    public final int getMaxCount() {
        int stored = this.repository.getPreferences().getStoredCount();
        CountSnapshot snapshot = this.cachedResult;
        int cached;
        if (snapshot != null) {
            // A snapshot taken for another account does not count.
            if (!ze5.f(snapshot.getAccountId(), this.repository.getAccountId())) {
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
        return this.repository.getPreferences().isAdsEnabled();
    }

    public final boolean hasSeenAdvert() {
        CvDataProvider preferences = this.repository.getPreferences();
        return preferences.getSharedPreferences()
                .getBoolean(CvDataProvider.resolveKey(preferences, R.string.cv_assistant_has_seen_advert_key), false);
    }

    public final boolean isDownloadAllowed() {
        return this.repository.getPreferences().isDownloadAllowed();
    }

    public final long getResumeScanTime() {
        CvDataProvider preferences = this.repository.getPreferences();
        return preferences.getSharedPreferences()
                .getLong(CvDataProvider.resolveKey(preferences, R.string.ad_time_resume_scan_key), -1L);
    }

    public final UserIdentifiers getCurrentState() {
        AccountState value = (AccountState) this.pendingState.getValue();
        UserIdentifiers info = value.info;
        if (!ze5.f(value.accountId, this.repository.getAccountId())) {
            info = null;
        }
        if (info == null) {
            return new UserIdentifiers(null, null, null, null);
        }
        return info;
    }

    public final String getId(String id) {
        id.getClass();
        synchronized (this.stateLock) {
            String stored = this.getCurrentState().id;
            if (stored == null) {
                stored = this.repository.getPreferences().getStoredId();
            }
            if (dja.k0(stored) && !dja.k0(id)) {
                synchronized (this.stateLock) {
                    this.repository.getPreferenceWriter().writeId(id);
                    String accountId = this.repository.getAccountId();
                    sea state = this.pendingState;
                    Object current;
                    UserIdentifiers info;
                    // Retry until the compare-and-set succeeds.
                    do {
                        current = state.getValue();
                        AccountState accountState = (AccountState) current;
                        info = accountState.info;
                        if (!ze5.f(accountState.accountId, accountId)) {
                            info = null;
                        }
                        if (info == null) {
                            info = new UserIdentifiers(null, null, null, null);
                        }
                    } while (!state.i(current,
                            new AccountState(accountId, UserIdentifiers.copy(info, null, id, null, 13))));
                }
            } else {
                id = stored;
            }
        }
        return id;
    }

    public final void saveId(String id) {
        id.getClass();
        synchronized (this.stateLock) {
            this.repository.getPreferenceWriter().writeSavedId(id);
            String accountId = this.repository.getAccountId();
            sea state = this.pendingState;
            Object current;
            UserIdentifiers info;
            // Retry until the compare-and-set succeeds.
            do {
                current = state.getValue();
                AccountState accountState = (AccountState) current;
                info = accountState.info;
                if (!ze5.f(accountState.accountId, accountId)) {
                    info = null;
                }
                if (info == null) {
                    info = new UserIdentifiers(null, null, null, null);
                }
            } while (!state.i(current, new AccountState(accountId, UserIdentifiers.copy(info, id, null, null, 14))));
        }
    }

    public final void updateOnboardingStep(OnboardingProgress progress) {
        ProfileSettingsSink writer = this.repository.getPreferenceWriter();
        writer.getClass();
        String step;
        if (progress instanceof OnboardingAtStep) {
            step = ((OnboardingAtStep) progress).getStep().name();
        } else {
            if (!progress.equals(OnboardingFinishing.INSTANCE) && !progress.equals(OnboardingFinished.INSTANCE)) {
                c.d();
                return;
            }
            step = "FINALIZING";
        }
        ProfileSettingsSink.putString(writer, R.string.onboarding_step_key, step);
    }

    public final void setLoading(boolean loading) {
        Boolean value = loading;
        sea state = this.isLoading;
        state.getClass();
        state.k(null, value);
    }

    public final IdList recordViewedJob(String jobId) {
        IdList viewed;
        synchronized (this.jobLock) {
            CvDataProvider preferences = this.repository.getPreferences();
            preferences.getClass();
            String key = CvDataProvider.resolveKey(preferences, R.string.key_job_search_viewed_ids);
            List stored = ListUtils.decodeList(preferences.getSharedPreferences().getString(key, null));
            Collection collection = (Collection) stored;
            ArrayList merged = mn1.Q0((Iterable) (jobId != null ? ze5.C(jobId) : ml3.a), collection);
            IdList mergedIds = new IdList(merged);
            a80 sequence = new a80(mergedIds, 1);
            ViewedIdMapper mapper = ViewedIdMapper.INSTANCE;
            aua mapped = new aua(sequence, mapper, 1);
            ViewedIdFilter filter = ViewedIdFilter.INSTANCE;
            zz3 filtered = new zz3(mapped, true, filter);
            KeySelectorLambda keySelector = new KeySelectorLambda(16);
            // Keep at most 300 distinct ids.
            List limited = ou9.r0(ou9.q0(new r83(filtered, keySelector, 0), 300));
            viewed = new IdList(limited);
            if (!viewed.equals(stored)) {
                ProfileSettingsSink writer = this.repository.getPreferenceWriter();
                writer.getClass();
                ProfileSettingsSink.putString(writer, R.string.key_job_search_viewed_ids, ListUtils.encodeList(viewed));
            }
        }
        return viewed;
    }
}
