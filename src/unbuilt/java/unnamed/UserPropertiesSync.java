/*
 * Coroutine bodies, chosen by kind, that keep the view model's monetization state and the user
 * properties sent to analytics and crash reporting in step. Kind 0 takes a UserMonetizationTier
 * and, if it is still current for the signed-in account, writes its fields as Firebase Analytics
 * user properties and Crashlytics custom keys, then may launch a follow-up task on the account
 * manager's scope. Kind 1 takes event data and rewrites the shared state cell with a recomputed
 * copy. invoke builds a fresh instance through create and runs its body once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import mivirio.cvbuilder.R;

public final class UserPropertiesSync extends SuspendLambdaBase implements Function2 {
    /**
     * The argument of the call this instance was created for; create fills it before invokeSuspend
     * reads it.
     */
    public Object value;
    public final int kind;
    public final CvAssistantGate viewModel;

    public UserPropertiesSync(CvAssistantGate viewModel, Continuation2 completion, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (this.kind) {
            case 0:
                UserPropertiesSync userPropertiesSync = new UserPropertiesSync(this.viewModel, completion, 0);
                userPropertiesSync.value = value;
                return userPropertiesSync;
            default:
                UserPropertiesSync userPropertiesSync2 = new UserPropertiesSync(this.viewModel, completion, 1);
                userPropertiesSync2.value = value;
                return userPropertiesSync2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((UserPropertiesSync) create((UserMonetizationTier) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((UserPropertiesSync) create((EventData) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CvAssistantGate viewModel = this.viewModel;
        Object value = this.value;
        switch (kind) {
            case 0: {
                UserMonetizationTier tier = (UserMonetizationTier) value;
                SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // The tier must be the very object held in the state (reference ==), so once a
                // newer copy replaces it, even one with equal fields, this stale run writes
                // nothing.
                String accountId = viewModel.accountId;
                AnalyticsLogger analytics = viewModel.analytics;
                // Publishes properties only while this state is current and belongs to the signed-in account
                if (tier == viewModel.settingsState.getValue()
                        && Intrinsics.areEqual(accountId, viewModel.accountManager().getCurrentUserId())) {
                    // Each property is set through a fresh getFirebaseAnalytics call; values are
                    // strings, so numbers and booleans go through String.valueOf, e.g.
                    // hasImportedResume true becomes "true".
                    FirebaseAnalytics firebaseAnalytics = analytics.getFirebaseAnalytics();
                    AnalyticsCategory[] categories = AnalyticsCategory.$VALUES;
                    DeviceClass deviceClass = tier.deviceClass;
                    firebaseAnalytics.setUserProperty("device_category", deviceClass.value);
                    FirebaseAnalytics firebaseAnalytics1 = analytics.getFirebaseAnalytics();
                    String languageKey = AnalyticsLogger.getLocalizedString(R.string.firebase_user_property_user_language);
                    String appLanguage = tier.appLanguage;
                    firebaseAnalytics1.setUserProperty(languageKey, appLanguage);
                    FirebaseAnalytics firebaseAnalytics2 = analytics.getFirebaseAnalytics();
                    CountryTier countryTier = tier.countryTier;
                    firebaseAnalytics2.setUserProperty("country_tier", String.valueOf(countryTier.level));
                    FirebaseAnalytics firebaseAnalytics3 = analytics.getFirebaseAnalytics();
                    boolean hasImportedResume = tier.hasImportedResume;
                    firebaseAnalytics3.setUserProperty("resume_imported", String.valueOf(hasImportedResume));
                    FirebaseAnalytics firebaseAnalytics4 = analytics.getFirebaseAnalytics();
                    int mediaPerformanceClass = tier.mediaPerformanceClass;
                    firebaseAnalytics4.setUserProperty("android_media_perf_class", String.valueOf(mediaPerformanceClass));
                    FirebaseAnalytics firebaseAnalytics5 = analytics.getFirebaseAnalytics();
                    String performanceKey = AnalyticsLogger.getLocalizedString(R.string.firebase_user_property_device_performance_class);
                    PerformanceLevel performanceClass = tier.cvEngPerformanceClass;
                    firebaseAnalytics5.setUserProperty(performanceKey, performanceClass.name());
                    analytics.getFirebaseAnalytics().setUserProperty("monetization_tier", tier.tierWithForce.value);
                    analytics.getFirebaseAnalytics().setUserProperty("monetization_thresholds", tier.thresholdVariant.value);
                    FirebaseAnalytics firebaseAnalytics6 = analytics.getFirebaseAnalytics();
                    EmploymentStatus employmentStatus = tier.employmentStatus;
                    // A missing status or level is passed as null, which removes that user
                    // property.
                    firebaseAnalytics6.setUserProperty("employment_status", employmentStatus != null ? employmentStatus.key() : null);
                    FirebaseAnalytics firebaseAnalytics7 = analytics.getFirebaseAnalytics();
                    EmploymentLevel employmentLevel = tier.employmentLevel;
                    firebaseAnalytics7.setUserProperty("employment_level", employmentLevel != null ? employmentLevel.key() : null);
                    // Crashlytics gets six of the same values as strings: device category,
                    // language, country tier, resume flag, media class and performance class; the
                    // employment and monetization tier values go only to analytics.
                    CustomKeysBuilder builder = new CustomKeysBuilder(11);
                    builder.putString("device_category", deviceClass.value);
                    builder.putString(AnalyticsLogger.getLocalizedString(R.string.crashlytics_key_user_language), appLanguage);
                    int tierLevel = countryTier.level;
                    ((HashMap) builder.keys).put("country_tier", Integer.toString(tierLevel));
                    builder.putString("resume_imported", String.valueOf(hasImportedResume));
                    ((HashMap) builder.keys).put("android_media_perf_class", Integer.toString(mediaPerformanceClass));
                    builder.putString(AnalyticsLogger.getLocalizedString(R.string.crashlytics_key_device_performance_class), performanceClass.name());
                    CustomKeyValues customKeys = new CustomKeyValues(builder);
                    CrashReporter reporter = CrashReporter.INSTANCE;
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    // All six keys reach the Crashlytics singleton in one setCustomKeys call.
                    crashlytics.setCustomKeys(customKeys);
                    boolean showsAds = tier.showsAds;
                    String monetization;
                    // The ads-or-purchases label goes to both analytics and crash reporting, so
                    // the two agree.
                    if (showsAds) {
                        monetization = "ads";
                    } else {
                        monetization = "purchases";
                    }
                    analytics.getFirebaseAnalytics().setUserProperty(AnalyticsLogger.getLocalizedString(R.string.firebase_user_property_ads_or_purchases), monetization);
                    CrashReporter reporter2 = CrashReporter.INSTANCE;
                    CrashReporter.setCustomKey(AnalyticsLogger.getLocalizedString(R.string.crashlytics_key_ads_or_purchases), monetization);
                    RevenueCatManager accountManager = viewModel.accountManager();
                    // The follow-up task runs only when the account manager reports it is
                    // configured, and it is launched on that manager's own scope, so this body
                    // returns without waiting for it.
                    if (accountManager.isConfigured()) {
                        Coroutines.launch(accountManager.getScope(), null, null, new SuspendTask(accountId, accountManager, tier, null, 14), 3);
                    }
                }
                return unit;
            }
            default: {
                // Recomputes the tier from the event data and remote config until the update sticks
                EventData eventData = (EventData) value;
                SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                int defaultIndex = CvAssistantGate.DEFAULT_INDEX;
                RemoteConfigImpl remoteConfig = viewModel.remoteConfig;
                StateCell settingsState = viewModel.settingsState;
                Object current;
                UserMonetizationTier tier;
                boolean hasActiveKeys;
                // Optimistic update: read the state, build a copy, and retry if compareAndSet
                // finds another writer changed the cell in between; each retry re-reads the state,
                // the active keys and remote config.
                do {
                    Object stateValue;
                    current = stateValue = settingsState.getValue();
                    tier = (UserMonetizationTier) stateValue;
                    Set keys;
                    // The flag is true only when event data exists and its active key set is
                    // non-null and non-empty; a null eventData gives false.
                    if (eventData != null && (keys = (Set) eventData.activeKeys.getValue()) != null && !((Collection) keys).isEmpty()) {
                        hasActiveKeys = true;
                    } else {
                        hasActiveKeys = false;
                    }
                } while (!settingsState.compareAndSet(current, UserMonetizationTier.copy(tier, null, null, hasActiveKeys, false,
                        RemoteConfigKt.getScoreWeights(remoteConfig), RemoteConfigKt.getThresholdVariants(remoteConfig), false, 4863)));
                return unit;
            }
        }
    }
}
