/*
 * Runs an onboarding flow as a list of steps held in one immutable OnboardUiState inside
 * mutableUiState. Each change copies the latest state in a compareAndSet loop. The constructor
 * builds the first state from remote config, or from bundled strings when consent is not granted.
 * It then trims the step list and restores the saved employment answers, the saved step and the CV
 * language. It restarts finalizing if the state is already completing. onSaveAndContinue stores
 * the current step's answer and then either moves to the next step through StepResolver and
 * navigateToStep or, on the last step, persists FINALIZING and starts both coroutines.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

public final class OnboardViewModel extends ViewModel {
    /**
     * Set the first time the level step is saved while the notification step would show, so the
     * eligibility analytics event is logged at most once per ViewModel.
     */
    public boolean sentPermissionEligibleEvent;
    /**
     * Null until isPushNotificationsEnabled first reads the remote flag while the notification
     * step is visible; that first answer is then reused for this ViewModel's life.
     */
    public Boolean cachedPushEnabled;
    /**
     * Guards launchCompletion so its coroutine is started at most once per ViewModel.
     */
    public boolean completionStarted;
    /**
     * Job of the finalizing coroutine; while it is active, beginFinalizing does nothing.
     */
    public Job finalizeJob;
    /**
     * Platform API level read once; the notification step and its stored completion flag are only
     * considered at 33 and above.
     */
    public final int sdkVersion;
    /**
     * Invoked as a no-argument function and cast to Boolean; true counts as permission already
     * granted, which hides the notification step or skips past it.
     */
    public final Function0 notificationPermissionGranted;
    public final SettingsRepositoryState onboardingController;
    public final CvMenuController cvRepository;
    public final CvAssistantGate profileUpdater;
    /**
     * Resolved on the first getAnalytics call, so every later call gets the same instance.
     */
    public final Lazy analyticsLazy;
    public final Lazy remoteConfigLazy;
    public final MutableStateFlow mutableState;
    public final StateFlow state;
    public final MutableStateFlow mutableUiState;
    /**
     * Read-only view of mutableUiState; each write in this class recopies the latest state in a
     * compareAndSet loop, so a concurrent change to another field is not lost.
     */
    public final StateFlow uiState;

    public OnboardViewModel() {
        super();
        int sdkInt = Build.VERSION.SDK_INT;
        LazyValueFactory permissionChecker = new LazyValueFactory(21);
        SettingsRepositoryState onboard = AppServices.fetchRequestConfig;
        CvMenuController cvRepository = AppServices.fetchRequest;
        CvAssistantGate profileUpdater = AppServices.getCredentialProvider();

        this.sdkVersion = sdkInt;
        this.notificationPermissionGranted = permissionChecker;
        this.onboardingController = onboard;
        this.cvRepository = cvRepository;
        this.profileUpdater = profileUpdater;
        this.analyticsLazy = LazyKt.lazy(new LazyValueFactory(22));
        this.remoteConfigLazy = LazyKt.lazy(new LazyValueFactory(23));

        this.mutableState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.state = FlowKt.asStateFlow(this.mutableState);

        // The first getRemoteConfig call creates the lazy value; the later calls in this
        // constructor return the same instance.
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        boolean isImportButtonBold = RemoteConfigKt.getBooleanValue(remoteConfig,
                R.string.REMOTE_CONFIG_KEY_ONBOARD_IMPORT_BUTTON_BOLD);

        FirebaseRemoteConfig rc = getRemoteConfig();
        String rcEmploymentTitle;
        // With consent the remote string is used after replaceResumeTerms; without it the bundled
        // string is shown and remote config is not read for this title.
        if (RemoteConfigKt.isConsentGranted()) {
            rcEmploymentTitle = RemoteConfigKt.replaceResumeTerms(RemoteConfigKt.getStringValue(rc,
                    R.string.REMOTE_CONFIG_KEY_ONBOARD_EMPLOYMENT_STATUS_TITLE));
        } else {
            rcEmploymentTitle = MyApplication.companion.getAppContext().getString(R.string.onboard_employment_status_title);
        }
        FirebaseRemoteConfig rc2 = getRemoteConfig();
        String rcLevelSubtitle;
        if (RemoteConfigKt.isConsentGranted()) {
            rcLevelSubtitle = RemoteConfigKt.replaceResumeTerms(RemoteConfigKt.getStringValue(rc2,
                    R.string.REMOTE_CONFIG_KEY_ONBOARD_EMPLOYMENT_LEVEL_SUBTITLE));
        } else {
            rcLevelSubtitle = MyApplication.companion.getAppContext().getString(R.string.onboard_segment_subtitle);
        }
        FirebaseRemoteConfig rc3 = getRemoteConfig();
        // The remote flag only flips the order of the level options, e.g. entries A, B, C become
        // C, B, A.
        List levelOptions = RemoteConfigKt.getBooleanValue(rc3,
                R.string.REMOTE_CONFIG_KEY_ONBOARD_EMPLOYMENT_LEVEL_REVERSE_ORDER)
                ? CollectionsKt.reversed(EmploymentLevel.getEntries())
                : EmploymentLevel.getEntries();

        FirebaseRemoteConfig rc4 = getRemoteConfig();
        // Five remote strings fill the notification screen: headline, subheadline, call to action,
        // and the title and message of a push.
        NotificationPermissionViewState pushContent = new NotificationPermissionViewState(
                RemoteConfigKt.getStringValue(rc4, R.string.REMOTE_CONFIG_KEY_PUSH_NOTIFICATIONS_HEADLINE),
                RemoteConfigKt.getStringValue(rc4, R.string.REMOTE_CONFIG_KEY_PUSH_NOTIFICATIONS_SUBHEADLINE),
                RemoteConfigKt.getStringValue(rc4, R.string.REMOTE_CONFIG_KEY_PUSH_NOTIFICATIONS_CTA),
                RemoteConfigKt.getStringValue(rc4, R.string.REMOTE_CONFIG_KEY_PUSH_NOTIFICATIONS_PUSH_TITLE),
                RemoteConfigKt.getStringValue(rc4, R.string.REMOTE_CONFIG_KEY_PUSH_NOTIFICATIONS_PUSH_MESSAGE)
        );

        FirebaseRemoteConfig rc5 = getRemoteConfig();
        String rcValue;
        if (RemoteConfigKt.isConsentGranted()) {
            rcValue = RemoteConfigKt.replaceResumeTerms(RemoteConfigKt.getStringValue(rc5,
                    R.string.REMOTE_CONFIG_KEY_ONBOARD_SOCIAL_PROOF_TITLE));
        } else {
            rcValue = MyApplication.companion.getAppContext().getString(R.string.plus_benefit_million_title);
        }

        // Starts as NOT_INCLUDED and can only become COMPLETED below, after the first state is
        // built, so the first state always carries NOT_INCLUDED.
        PermissionState permState = PermissionState.NOT_INCLUDED;
        // The first state has the full step list, English selected, no status or level and an
        // empty contact name; the updates below replace steps, answers, language and name one
        // group at a time.
        this.mutableUiState = StateFlowKt.MutableStateFlow(new OnboardUiState(
                OnboardStep.STEPS,
                new StepRef((OnboardStep) CollectionsKt.first(OnboardStep.STEPS)),
                Direction.FORWARD,
                ArraysKt.asList(Language.values()),
                Language.English,
                null,
                levelOptions,
                null,
                "",
                pushContent,
                permState,
                isImportButtonBold,
                rcEmploymentTitle,
                rcLevelSubtitle,
                rcValue));
        this.uiState = FlowKt.asStateFlow(this.mutableUiState);

        // On API 33 and above, a stored completion flag from an earlier permission answer marks
        // the step COMPLETED, so it will be skipped or hidden.
        if (this.sdkVersion >= 33) {
            SharedPrefStorage prefs = AppServices.getNetworkClient();
            if (prefs.prefs.getBoolean(
                    CvDataProvider.resolveKey(prefs, R.string.onboarding_notification_permission_completed_key),
                    false)) {
                permState = PermissionState.COMPLETED;
            }
        }

        // A new list, so removing SOCIAL_PROOF leaves OnboardStep.STEPS unchanged.
        ArrayList<OnboardStep> initialSteps = new ArrayList(OnboardStep.STEPS);
        // With no paywall reviews to show, the social proof step is dropped from this session's
        // flow.
        if (AppContextUtils.getPaywallReviews(MyApplication.companion.getAppContext()).isEmpty()) {
            initialSteps.remove(OnboardStep.SOCIAL_PROOF);
        }
        // Each update retries until the compare-and-set succeeds.
        Object expected;
        OnboardUiState current;
        StepRef firstStep;
        // Mask 31740 leaves bits 0, 1 and 10 clear; counting the fifteen constructor fields from
        // zero, these are the step list, current step and permission state passed here, and each
        // other field keeps its current value.
        do {
            expected = this.mutableUiState.getValue();
            current = (OnboardUiState) expected;
            // The first step is taken from the trimmed list, so it replaces the one set in the
            // initial state if SOCIAL_PROOF was removed.
            firstStep = new StepRef((OnboardStep) CollectionsKt.first(initialSteps));
        } while (!this.mutableUiState.compareAndSet(expected, OnboardUiState.copy(
                current,
                initialSteps,
                firstStep,
                null, null, null, null, null, null,
                permState,
                31740
        )));

        SettingsRepositoryState onboardingController = this.onboardingController;
        MutableStateFlow uiStateFlow = this.mutableUiState;
        Object savedValue;
        // Restores stored employment status and level; mask 32607 clears bits 5 and 7, their
        // positions among the fields.
        while (!uiStateFlow.compareAndSet(savedValue = uiStateFlow.getValue(), OnboardUiState.copy(
                (OnboardUiState) savedValue,
                null, null, null, null, null,
                onboardingController.repository.getPreferences().getEmploymentStatus(),
                onboardingController.repository.getPreferences().getEmploymentLevel(),
                null, null,
                32607
        ))) {
        }

        MutableStateFlow mutableStateLocal = this.mutableUiState;
        SettingsRepositoryState onboardingLocal = this.onboardingController;
        CvDataProvider prefs2 = onboardingLocal.repository.getPreferences();
        // Saved step name; null means nothing was stored and the flow stays on the first step.
        String storedStep = prefs2.getPreferences().getString(
                CvDataProvider.resolveKey(prefs2, R.string.onboarding_step_key), null);
        FinalizingStep finalizingStep = FinalizingStep.INSTANCE;

        Object obj2 = null;
        if (storedStep != null) {
            switch (storedStep) {
                // A stored FINALIZING marker resumes directly into finalizing.
                case "FINALIZING":
                    obj2 = finalizingStep;
                    break;
                // These two stored names both map back to the resume import step.
                case "RESUME_PREVIEW":
                case "PRIVACY":
                    obj2 = new StepRef(OnboardStep.RESUME_IMPORT);
                    break;
                default:
                    // Any other name is matched against the step names; an unknown name leaves
                    // obj2 null and no step is restored.
                    Object found = null;
                    for (Object candidate : OnboardStep.STEPS) {
                        if (((OnboardStep) candidate).name().equals(storedStep)) {
                            found = candidate;
                            break;
                        }
                    }
                    if (found != null) {
                        obj2 = new StepRef((OnboardStep) found);
                    }
                    break;
            }
        }

        if (obj2 != null) {
            // Only the finalizing marker is not a StepRef; it is set as current step without
            // checking the step list, mask 32765 clearing only bit 1.
            if (!(obj2 instanceof StepRef)) {
                Object finalizingValue;
                while (!mutableStateLocal.compareAndSet(finalizingValue = mutableStateLocal.getValue(),
                        OnboardUiState.copy((OnboardUiState) finalizingValue,
                                null, finalizingStep, null, null, null, null, null, null, null, 32765))) {
                }
            } else {
                OnboardStep restoredStep = ((StepRef) obj2).step;
                List currentSteps = ((OnboardUiState) mutableStateLocal.getValue()).steps;

                // A saved step no longer in the list, such as a removed social proof step, is
                // ignored and the first step stays.
                if (currentSteps.contains(restoredStep)) {
                    OnboardStep resolvedStep = restoredStep;
                    if (resolvedStep == OnboardStep.NOTIFICATION_PERMISSION) {
                        // The saved notification step is skipped when the API level is below 33,
                        // the permission is granted or the step was completed; e.g. API 31 skips
                        // at once without invoking the permission check.
                        boolean needsRedirect = this.sdkVersion < 33;
                        if (!needsRedirect) {
                            Object granted = this.notificationPermissionGranted.invoke();
                            needsRedirect = ((Boolean) granted).booleanValue();
                        }
                        if (!needsRedirect) {
                            needsRedirect = ((OnboardUiState) mutableStateLocal.getValue()).permissionState
                                    == PermissionState.COMPLETED;
                        }
                        if (needsRedirect) {
                            // StepResolver picks the step after the saved one from the list, its
                            // index and whether an imported name exists.
                            resolvedStep = StepResolver.nextStep(currentSteps, currentSteps.indexOf(restoredStep),
                                    hasImportedName(onboardingLocal.repository.getPreferences().isResumeImported()), (Function0) new LazyValueFactory(24));
                        }
                    }
                    // Persisted again only when the step changed; flag 2 keeps the current
                    // direction and leaves an existing level alone.
                    boolean redirected = resolvedStep != restoredStep;
                    navigateToStep(this, resolvedStep, redirected, 2);
                }
            }
        }

        // When the restored state reports syncRequired, the stored status and level are pushed to
        // profileUpdater.
        if (((OnboardUiState) this.mutableUiState.getValue()).syncRequired) {
            syncProfileState();
        }

        Language defaultLanguage = ContextUtil.getDefaultLanguage(MyApplication.companion.getAppContext());
        CvMenuController cvTemplateController = this.cvRepository;
        // A chosen layout stores an index matched against Language ordinals, e.g. index 2 selects
        // the third language; with no choice, -1 matches nothing and the device default is used.
        boolean alreadyOnboarded = cvTemplateController.isLayoutChosen();
        int savedId = alreadyOnboarded ? cvTemplateController.getSavedLayoutIndex() : -1;
        Object findResult = null;

        if (alreadyOnboarded) {
            for (Object entry : Language.values()) {
                Language candidate = (Language) entry;
                if (candidate.ordinal() == savedId) {
                    findResult = entry;
                    break;
                }
            }
        }

        Language selectedLanguage = (Language) findResult;
        // An index outside the ordinal range also falls back to the device default.
        if (selectedLanguage == null) {
            selectedLanguage = defaultLanguage;
        }

        // The options come from the selected and default languages; mask 32743 then replaces the
        // option list and the selected language together.
        List<Language> languageOptions = Language.Companion.buildSelectionList$app(
                selectedLanguage,
                defaultLanguage
        );

        MutableStateFlow languageStateFlow = this.mutableUiState;
        Object languageValue;
        OnboardUiState languageState;
        do {
            languageValue = languageStateFlow.getValue();
            languageState = (OnboardUiState) languageValue;
        } while (!languageStateFlow.compareAndSet(languageValue, OnboardUiState.copy(
                languageState,
                null, null, null,
                languageOptions,
                selectedLanguage,
                null, null, null, null,
                32743
        )));

        // The contact name is loaded last, after the step restore.
        updateContactName();
        // A state already completing restarts the completion and finalizing coroutines, each
        // behind its own guard.
        if (((OnboardUiState) this.mutableUiState.getValue()).completing) {
            launchCompletion();
            beginFinalizing();
        }
    }

    /**
     * Moves to the given step. Bit 2 of {@code flags} keeps the current direction,
     * bit 8 forces the intern level for students even when a level is already set.
     */
    public static void navigateToStep(OnboardViewModel viewModel, OnboardStep step, boolean persist, int flags) {
        // Worked flags: the constructor passes 2, so direction stays and a student gets INTERN
        // only with no level; onSaveAndContinue passes 8, so direction becomes FORWARD and a
        // student always gets INTERN.
        Direction direction = Direction.FORWARD;
        if ((flags & 2) != 0) {
            direction = null;
        }
        boolean onlyIfLevelUnset = (flags & 8) == 0;
        MutableStateFlow uiStateFlow = viewModel.mutableUiState;
        // Reaching the last step starts the completion coroutine before the step changes;
        // launchCompletion ignores repeat calls.
        if (step == CollectionsKt.last(((OnboardUiState) uiStateFlow.getValue()).steps)) {
            viewModel.launchCompletion();
        }
        viewModel.setCurrentStep(step, direction);
        // Mask 32639 clears only bit 7, so just the employment level is replaced.
        if (step == OnboardStep.EMPLOYMENT_LEVEL
                && (!onlyIfLevelUnset || ((OnboardUiState) uiStateFlow.getValue()).employmentLevel == null)
                && ((OnboardUiState) uiStateFlow.getValue()).employmentStatus == EmploymentStatus.STUDENT) {
            Object value;
            while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(),
                    OnboardUiState.copy((OnboardUiState) value,
                            null, null, null, null, null, null, EmploymentLevel.INTERN, null, null, 32639))) {
            }
        }
        // The stored step is what the constructor reads back to resume in a later session.
        if (persist) {
            viewModel.onboardingController.updateOnboardingStep(new StepRef(step));
        }
    }

    public final Analytics getAnalytics() {
        return (Analytics) analyticsLazy.getValue();
    }

    public final FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) remoteConfigLazy.getValue();
    }

    /**
     * True only when the caller reports an imported resume and the stored has-imported-name flag
     * is also set; either false gives false.
     */
    public final boolean hasImportedName(boolean resumeImported) {
        if (resumeImported) {
            CvDataProvider reader = this.onboardingController.repository.getPreferences();
            if (reader.getPreferences().getBoolean(
                    CvDataProvider.resolveKey(reader, R.string.onboarding_has_imported_name_key), false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Visible only while the step is not completed, the API level is 33 or higher, permission is
     * not granted and the status is unemployed or student; e.g. an employed status returns false,
     * and the permission check runs only after the first two tests pass.
     */
    public final boolean isNotificationPermissionStepVisible() {
        MutableStateFlow uiStateFlow = this.mutableUiState;
        if (((OnboardUiState) uiStateFlow.getValue()).permissionState != PermissionState.COMPLETED
                && this.sdkVersion >= 33
                && !((Boolean) this.notificationPermissionGranted.invoke())) {
            EmploymentStatus currentStatus = ((OnboardUiState) uiStateFlow.getValue()).employmentStatus;
            if (currentStatus == EmploymentStatus.UNEMPLOYED || currentStatus == EmploymentStatus.STUDENT) {
                return true;
            }
        }
        return false;
    }

    /**
     * A hidden step returns false without touching the cache; the remote flag is read and cached
     * on the first visible call, e.g. a first true stays true even if remote config later changes.
     */
    public final boolean isPushNotificationsEnabled() {
        if (!isNotificationPermissionStepVisible()) return false;

        if (this.cachedPushEnabled != null) {
            return this.cachedPushEnabled.booleanValue();
        } else {
            FirebaseRemoteConfig any = getRemoteConfig();
            boolean g = RemoteConfigKt.getBooleanValue(any, R.string.REMOTE_CONFIG_KEY_PUSH_NOTIFICATIONS_ENABLED);
            this.cachedPushEnabled = Boolean.valueOf(g);
            return g;
        }
    }

    public final void updateContactName() {
        // The stored name is cut to its first 50 characters; mask 32511 clears only bit 8, the
        // contact name.
        String name = this.cvRepository.getRepositories().getPreferences().getStringByKey(R.string.contact_key_name);
        MutableStateFlow uiStateFlow;
        Object value;
        do {
            uiStateFlow = this.mutableUiState;
        } while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), OnboardUiState.copy(
                (OnboardUiState) value,
                null, null, null, null, null, null, null,
                StringsKt.take(name, 50),
                null,
                32511
        )));
    }

    public final void onSaveAndContinue(Palette val, boolean navigationLabel) {
        MutableStateFlow uiStateFlow = this.mutableUiState;
        // Once the state is completing, further calls do nothing, so the last step's work cannot
        // run twice.
        if (((OnboardUiState) uiStateFlow.getValue()).completing) {
            return;
        }
        OnboardStep currentStep = ((OnboardUiState) uiStateFlow.getValue()).currentStep();
        List steps = ((OnboardUiState) uiStateFlow.getValue()).steps;
        int index = steps.indexOf(currentStep);
        // On the last step the "onboarding" key is set to true on ErrorReporter2 before any
        // saving.
        if (index == steps.size() - 1) {
            ErrorReporter2.setBooleanKey("onboarding", true);
        }
        CvMenuController cvTemplateController = this.cvRepository;
        SettingsRepositoryState onboarding = this.onboardingController;
        // Branches follow the current step's ordinal; 2 and 6 to 8 save nothing, and an ordinal
        // without a branch throws.
        switch (currentStep.ordinal()) {
            case 0: {
                ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED,
                        "SegOnboardViewModel.saveCvLanguage", "save_language_called", MapsKt.emptyMap(), 48);
                Language language = ((OnboardUiState) uiStateFlow.getValue()).language;
                // Language events and the screen view are logged only before any layout was
                // chosen; the layout choice itself is applied each time.
                if (!cvTemplateController.isLayoutChosen()) {
                    if (ContextUtil.getDefaultLanguage(MyApplication.companion.getAppContext()) != language) {
                        String languageName = language.name();
                        Analytics analytics = getAnalytics();
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", languageName);
                        analytics.logEvent(R.string.analysis_event_init_cv_language_not_default, bundle);
                    }
                    Analytics analytics = getAnalytics();
                    String languageName = language.name();
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", languageName);
                    analytics.logEvent(R.string.analysis_event_init_cv_language_save, bundle);
                    analytics.trackScreen(AddRemoteConfigTarget.CHOOSE_LANGUAGE);
                }
                cvTemplateController.applyLayoutChoice(language);
                break;
            }
            case 1: {
                // val is dereferenced here, so it must be non-null when this branch runs.
                Map params = Collections.singletonMap("template", val.name());
                ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED,
                        "SegOnboardViewModel.saveCvTemplate", "save_template_called", params, 48);
                cvTemplateController.applyTemplate(val, 0, null);
                break;
            }
            case 2:
            case 6:
            case 7:
            case 8:
                break;
            case 3: {
                // The trimmed name goes through the CV controller as the user's first input (its
                // funnel step for a contact name) and is saved as the CV's contact name.
                String str = StringsKt.trim((CharSequence) ((OnboardUiState) uiStateFlow.getValue()).contactName).toString();
                cvTemplateController.onFirstInputSaved(str);
                cvTemplateController.getRepositories().getPreferenceWriter().saveContactName(str, (Function0) new LazyValueFactory(20));
                break;
            }
            case 4: {
                EmploymentStatus status = ((OnboardUiState) uiStateFlow.getValue()).employmentStatus;
                // With no status selected nothing is written.
                if (status == null) {
                    break;
                }
                onboarding.repository.getPreferenceWriter().setEmploymentStatus(status);
                break;
            }
            // The level is stored if set, the profile is synced even with no level, and the
            // eligibility event fires once when the notification step will show.
            case 5: {
                EmploymentLevel level = ((OnboardUiState) uiStateFlow.getValue()).employmentLevel;
                if (level != null) {
                    onboarding.repository.getPreferenceWriter().setEmploymentLevel(level);
                }
                syncProfileState();
                if (this.sentPermissionEligibleEvent || !isNotificationPermissionStepVisible()) {
                    break;
                }
                this.sentPermissionEligibleEvent = true;
                getAnalytics().logEvent(R.string.analysis_event_notification_permission_eligible, null);
                break;
            }
            // An ordinal with no branch throws, as an exhaustive when does.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // After the import step with the flag true, the contact name is reread from the CV
        // preferences into the state.
        if (currentStep == OnboardStep.RESUME_IMPORT && navigationLabel) {
            updateContactName();
        }
        // On the last step the flag is stored as resume imported, events are logged, completion
        // starts, FINALIZING is persisted and shown, and finalizing begins; the return skips the
        // move to a next step.
        if (index == steps.size() - 1) {
            ProfileSettingsSink.putBoolean(onboarding.repository.getPreferenceWriter(), R.string.resume_imported_key, navigationLabel);
            getAnalytics().logOnboardingCompleted(navigationLabel);
            Analytics analytics = getAnalytics();
            analytics.logEvent(R.string.analysis_event_init_ai_assistant_click, null);
            analytics.trackScreen(AddRemoteConfigTarget.AI_ASSISTANT_INTRO);
            EventTracker eventTracker = analytics.getEventTracker();
            eventTracker.record(new Event("onboarding_completed", 1));
            launchCompletion();
            FinalizingStep finalizingStep = FinalizingStep.INSTANCE;
            onboarding.updateOnboardingStep(finalizingStep);
            Object value;
            while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), OnboardUiState.copy(
                    (OnboardUiState) value,
                    null,
                    finalizingStep,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    32765
            ))) {
            }
            beginFinalizing();
            return;
        }
        // Otherwise the next step is chosen with the live visibility check and persisted; flag 8
        // sets direction FORWARD and gives a student INTERN on the level step even over a chosen
        // level.
        OnboardStep next = StepResolver.nextStep(steps, index, hasImportedName(navigationLabel),
                (Function0<Boolean>) this::isNotificationPermissionStepVisible);
        navigateToStep(this, next, true, 8);
    }

    public final void launchCompletion() {
        // completionStarted is never reset in this class, so the coroutine runs once per ViewModel
        // in viewModelScope and is cancelled when that scope is cleared.
        if (this.completionStarted) {
            return;
        }
        this.completionStarted = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardCoroutine(this, 0));
    }

    public final void setCurrentStep(OnboardStep step, Direction direction) {
        OnboardStep acquiredStep10 = OnboardStep.NOTIFICATION_PERMISSION;
        MutableStateFlow mutableReadyState = this.mutableUiState;
        // Computed before the update, so the screen-viewed event is logged only when entering the
        // notification step from another step, not when it is set again.
        boolean z = step == acquiredStep10
                && ((OnboardUiState) mutableReadyState.getValue()).currentStep() != acquiredStep10;
        Object value3;
        OnboardUiState current;
        StepRef stepRef;
        Direction newDirection;
        PermissionState permission;
        do {
            value3 = mutableReadyState.getValue();
            current = (OnboardUiState) value3;
            stepRef = new StepRef(step);
            newDirection = direction == null ? current.direction : direction;
            permission = current.permissionState;
            // Arriving at the notification step turns NOT_INCLUDED into AWAITING_RESPONSE; any
            // other state is kept. Mask 31737 replaces step, direction and permission.
            if (permission == PermissionState.NOT_INCLUDED && step == OnboardStep.NOTIFICATION_PERMISSION) {
                permission = PermissionState.AWAITING_RESPONSE;
            }
        } while (!mutableReadyState.compareAndSet(value3, OnboardUiState.copy(
                current, null, stepRef, newDirection, null, null, null, null, null, permission, 31737)));
        if (z) {
            getAnalytics().logEvent(R.string.analysis_event_push_notifications_screen_viewed, null);
        }
    }

    public final void beginFinalizing() {
        Job job = this.finalizeJob;
        // A finished or cancelled job lets finalizing start again; only an active one blocks it.
        if (job != null && job.isActive()) {
            return;
        }
        MutableStateFlow uiStateFlow;
        Object value;
        do {
            uiStateFlow = this.mutableUiState;
        } while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), OnboardUiState.copy(
                (OnboardUiState) value,
                null, FinalizingStep.INSTANCE,
                null, null, null, null, null, null, null,
                32765
        )));
        // Stored so the active check above sees this run on the next call.
        this.finalizeJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new OnboardCoroutine(this, 1));
    }

    /**
     * The notification permission's answer (SegOnboardActivity.handleNotificationPermission): the
     * step counts as completed, and is stored so a later session does not ask again.
     */
    public final void onNotificationPermissionResult(boolean granted) {
        // Written with apply, so the preference save is asynchronous; the state then moves to
        // COMPLETED, mask 31743 clearing only bit 10.
        SharedPrefStorage prefs = AppServices.getNetworkClient();
        prefs.prefs.edit().putBoolean(
                CvDataProvider.resolveKey(prefs, R.string.onboarding_notification_permission_completed_key), true).apply();
        MutableStateFlow uiStateFlow = this.mutableUiState;
        Object value;
        while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), OnboardUiState.copy(
                (OnboardUiState) value, null, null, null, null, null, null, null, null, PermissionState.COMPLETED, 31743))) {
        }
    }

    public final void syncProfileState() {
        MutableStateFlow uiStateFlow = this.mutableUiState;
        // Status and level come from the live state rather than preferences, so unsaved selections
        // are sent too; the import flag comes from preferences.
        EmploymentStatus employmentStatus = ((OnboardUiState) uiStateFlow.getValue()).employmentStatus;
        EmploymentLevel employmentLevel = ((OnboardUiState) uiStateFlow.getValue()).employmentLevel;
        boolean resumeImported = this.onboardingController.repository.getPreferences().isResumeImported();
        this.profileUpdater.updateStatus(employmentStatus, employmentLevel, resumeImported);
    }
}
