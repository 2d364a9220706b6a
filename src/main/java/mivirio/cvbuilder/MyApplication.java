/*
 * MyApplication is the Android Application that registers itself for every activity's lifecycle
 * callbacks and for the process lifecycle, and passes each event on to shared objects reached
 * through AppServices. onCreate stores the application context, sets up startup state, night mode
 * and crash-report analytics, checks for the fonts provider and launches startup coroutines on
 * appScope. A resumed activity goes through a sign-in redirect check, then a credential handoff
 * check, then becomes the recovery manager's host, and may then resume a pending sign-in.
 * FirebaseUI auth screens are flagged in the session manager and attached to a tracker that
 * follows their prompt LiveData and fragments. Started activities are kept in a set, so the last
 * stop, or a configuration-change stop, ends the resume session with a reason.
 */
package mivirio.cvbuilder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.firebase.ui.auth.ui.email.WelcomeBackPasswordPrompt;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.tencent.mmkv.MMKV;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

import unnamed.AccountRecoveryManager;
import unnamed.ActivityLifecycleTracker;
import unnamed.AnalyticsBridge;
import unnamed.AnalyticsComponent;
import unnamed.Analytics;
import unnamed.AppInitCoroutine;
import unnamed.AuthSessionManager;
import unnamed.ConfigOverrides;
import unnamed.CrashReporter;
import unnamed.CredentialHandoffManager;
import unnamed.CustomDecoderFactory;
import unnamed.CvAssistantGate;
import unnamed.DependencyGraph;
import unnamed.DependencyGraphProvider;
import unnamed.FontInfo;
import unnamed.FragmentTrackingCleanup;
import unnamed.IdpPromptModel;
import unnamed.InstallAttributionTask;
import unnamed.MainActivityValueSupplier;
import unnamed.PasswordPromptModel;
import unnamed.RemoteConfigBuilder;
import unnamed.ResumeSessionTracker;
import unnamed.ScopedSuspendLambda;
import unnamed.SharedPrefStorage;
import unnamed.SignInDelegate;
import unnamed.SignInRedirectTask;
import unnamed.PendingSignIn;

public final class MyApplication extends Application implements DependencyGraphProvider, Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Single holder that reads appContext and fails loudly if it is read before onCreate has set
     * it.
     */
    public static final AppContextHolder companion = new AppContextHolder();
    /**
     * Set once in onCreate; other code should read it through companion.getAppContext(), which
     * throws while it is still null.
     */
    public static Context appContext;
    /**
     * True only when the package manager resolves the fonts content provider; a lookup that throws
     * leaves it false.
     */
    public static boolean fontsProviderAvailable;
    /**
     * Built on first use; onActivityCreated casts it to Analytics and stores the
     * install-attribution job on it.
     */
    public final Lazy installTracker = LazyKt.lazy(AppServices::getConfigDispatcher);
    /**
     * Built on first use and cast to CvAssistantGate, which onCreate starts with appScope.
     */
    public final Lazy fontLoader = LazyKt.lazy(AppServices::getCredentialProvider);
    public final Lazy networkMonitor = LazyKt.lazy(() -> AppServices.fetchRequestConfig);
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; children run on
     * the IO dispatcher unless they name another.
     */
    public final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    /**
     * Certificate array handed to every FontInfo built by createFontRequest.
     */
    public final int fontCertsResId = R.array.com_google_android_gms_fonts_certs;
    /**
     * Activities between onActivityStarted and onActivityStopped; an empty set after a normal stop
     * means no activity of the app is started.
     */
    public final LinkedHashSet startedActivities = new LinkedHashSet();
    /**
     * Tracker built only when a FirebaseUI auth activity first appears.
     */
    public final Lazy authHelperLazy = LazyKt.lazy(() -> new ActivityLifecycleTracker(new MainActivityValueSupplier(7)));
    /**
     * Job of the latest deferred run from onMoveToForeground; it is cancelled before a new one
     * starts and in onTerminate.
     */
    public Job launchJob;

    // Returns true for FirebaseUI auth screens and marks the auth session as handled by them.
    public static boolean markFirebaseUiActivity(Activity activity) {
        // Matched by class-name prefix, so any class under the FirebaseUI auth package,
        // subpackages included, counts.
        if (!StringsKt.startsWith(activity.getClass().getName(), "com.firebase.ui.auth.", false)) {
            return false;
        }
        AppServices appServices = AppServices.INSTANCE;
        AuthSessionManager sessionManager = AppServices.getUserStore();
        // Same lock that onActivityResumed holds when it reads jobRunning, so both fields are seen
        // together.
        synchronized (sessionManager) {
            // Only the first FirebaseUI screen begins an operation on the recovery manager;
            // initialized stops it from happening again.
            if (!sessionManager.initialized) {
                AccountRecoveryManager recoveryManager = AppServices.getDispatcher();
                if (recoveryManager != null) {
                    recoveryManager.beginOperation();
                }
                sessionManager.initialized = true;
            }
            // Set for each FirebaseUI screen; while it is true, onActivityResumed does not resume
            // a pending sign-in.
            sessionManager.jobRunning = true;
        }
        return true;
    }

    // Returns false only when no sign-in state exists; otherwise redirects the activity when needed.
    public final boolean handleAuthRedirect(Activity activity) {
        AppServices appServices = AppServices.INSTANCE;
        PendingSignIn signInState = AppServices.getTokenStore().current();
        // No pending sign-in: onActivityResumed goes on with its normal handoff and recovery
        // steps.
        if (signInState == null) {
            return false;
        }
        // Screens that take part in sign-in, and any resume while saving is under way, are left
        // alone but still return true, so the caller stops there.
        if (activity instanceof AuthRequestHandlerActivity) {
            return true;
        }
        if (activity instanceof LauncherActivity) {
            return true;
        }
        if (StringsKt.startsWith(activity.getClass().getName(), "com.firebase.ui.auth.", false)) {
            return true;
        }
        AppServices appServices2 = AppServices.INSTANCE;
        if (AppServices.getAppVersionProvider().isSaving()) {
            return true;
        }
        AppServices appServices3 = AppServices.INSTANCE;
        if (AppServices.getDispatcher().hasActiveRecovery()) {
            LifecycleOwner consentSource = null;
            if (activity instanceof LifecycleOwner) {
                consentSource = (LifecycleOwner) activity;
            }
            // An activity that is not a LifecycleOwner gets no coroutine here but still falls
            // through to return true.
            if (consentSource != null) {
                // The activity hosts the active recovery: the recovery manager opens its screen
                // from it once no account operation is open.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(consentSource), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                    AppServices.getDispatcher().setHostActivity(activity);
                    return kotlin.Unit.INSTANCE;
                });
                return true;
            }
        } else {
            AppServices appServices4 = AppServices.INSTANCE;
            // Example: no current user, no account id on the pending state and not returning to
            // local, so the redirect task runs in the activity's lifecycleScope and is cancelled
            // with it.
            if (AppServices.getCurrentUserId() == null && signInState.getAccountId() == null && !signInState.getReturningToLocal()) {
                LifecycleOwner consentSource2 = null;
                if (activity instanceof LifecycleOwner) {
                    consentSource2 = (LifecycleOwner) activity;
                }
                if (consentSource2 != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(consentSource2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SignInRedirectTask().run(continuation));
                    return true;
                }
            } else {
                AppServices appServices5 = AppServices.INSTANCE;
                // Any other combination, such as a current user id being present, marks loading
                // and opens the local sign-in screen right away.
                AppServices.fetchRequestConfig.setLoading(true);
                activity.startActivity(AuthRequestHandlerActivity.Companion.localSignInIntent(activity));
            }
        }
        return true;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Bare getClass() calls throw NullPointerException on a null argument and have no other
        // effect.
        activity.getClass();
        if (markFirebaseUiActivity(activity)) {
            // Only FirebaseUI auth activities, which markFirebaseUiActivity has just flagged in
            // the session manager, reach the tracker.
            ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) authHelperLazy.getValue();
            tracker.getClass();
            if (activity instanceof FragmentActivity) {
                String name = activity.getClass().getName();
                if (StringsKt.startsWith(name, "com.firebase.ui.auth.", false)) {
                    tracker.attachToPicker(activity);
                    ViewModelProvider viewModelLookup = new ViewModelProvider((ViewModelStoreOwner) activity);
                    FragmentActivity hostActivity = (FragmentActivity) activity;
                    // Each welcome-back prompt has its own view model; its LiveData is observed
                    // for as long as the prompt's lifecycle allows.
                    if (hostActivity instanceof WelcomeBackPasswordPrompt) {
                        LifecycleOwner promptOwner = (LifecycleOwner) activity;
                        LiveData observableValue = ((PasswordPromptModel) viewModelLookup.get(PasswordPromptModel.class)).getObservable();
                        observableValue.getClass();
                        tracker.observeLifecycle(promptOwner, observableValue);
                    } else if (hostActivity instanceof WelcomeBackIdpPrompt) {
                        ((WelcomeBackIdpPrompt) activity).L();
                        LifecycleOwner promptOwner2 = (LifecycleOwner) activity;
                        LiveData observableValue2 = ((IdpPromptModel) viewModelLookup.get(IdpPromptModel.class)).getObservable();
                        observableValue2.getClass();
                        tracker.observeLifecycle(promptOwner2, observableValue2);
                    }
                    // Map.put returns null only when the activity was not yet registered, so the
                    // fragment callbacks are added once per activity.
                    if (tracker.weakRegistry.put(activity, Unit.INSTANCE) == null) {
                        // Fragments added later are tracked as they are created.
                        FragmentManager.FragmentLifecycleCallbacks objectWrapper = new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentCreated(FragmentManager fm, androidx.fragment.app.Fragment fragment, Bundle savedInstanceState) {
                                tracker.trackFragment(fragment);
                            }
                        };
                        // Passing true also covers fragments in child fragment managers.
                        hostActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(objectWrapper, true);
                        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                        supportFragmentManager.getClass();
                        // Fragments that exist before the callbacks were registered are tracked
                        // here.
                        ActivityLifecycleTracker.trackRecursively(tracker, supportFragmentManager);
                        // An observer on the activity's lifecycle is given the activity, the
                        // callbacks object and the tracker.
                        hostActivity.getLifecycle().addObserver(new FragmentTrackingCleanup(hostActivity, objectWrapper, tracker));
                    }
                }
            }
        }
        // Install attribution runs on the creation of any activity, not only auth screens.
        Analytics analyticsLogger = (Analytics) installTracker.getValue();
        analyticsLogger.getClass();
        CoroutineScope appScope = this.appScope;
        appScope.getClass();
        Context context = companion.getAppContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("install_attribution", 0);
        // The flag is written before the signed-in and first-start checks, so the attribution task
        // is launched at most once while these preferences last, even when those checks end it
        // early.
        if (sharedPreferences.getBoolean("first_start_checked", false)) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("first_start_checked", true);
        editor.apply();
        AppServices appServices = AppServices.INSTANCE;
        if (AppServices.isUserSignedIn()) {
            return;
        }
        SharedPrefStorage networkClient = AppServices.getNetworkClient();
        // Launches only on a first start with no first-seen date recorded.
        if (!networkClient.isFirstStart() || networkClient.getDateFirstSeen() != null) {
            return;
        }
        // The job is kept on the analytics object and runs on appScope, so it outlives the
        // activity.
        analyticsLogger.scope = BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallAttributionTask(context, sharedPreferences, analyticsLogger, null, 6));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    /**
     * Each weak reference is cleared only when it still points at this activity, so pausing one
     * activity never drops a reference set by another.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        AppServices appServices = AppServices.INSTANCE;
        CredentialHandoffManager handoffManager = AppServices.getCollectionStore();
        synchronized (handoffManager) {
            Reference reference = handoffManager.activityRef;
            if ((reference != null ? (Activity) reference.get() : null) == activity) {
                handoffManager.activityRef = null;
            }
        }
        AccountRecoveryManager recoveryManager = AppServices.getDispatcher();
        synchronized (recoveryManager) {
            Reference reference2 = recoveryManager.hostActivity;
            if ((reference2 != null ? (Activity) reference2.get() : null) == activity) {
                recoveryManager.hostActivity = null;
            }
        }
    }

    /**
     * Runs before the activity's own onCreate, so the tracker is attached before any prompt UI is
     * built; onActivityCreated attaches it again.
     */
    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        if (markFirebaseUiActivity(activity)) {
            ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) authHelperLazy.getValue();
            tracker.getClass();
            tracker.attachToPicker(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        AppServices appServices = AppServices.INSTANCE;
        // A pending sign-in gives the recovery manager this host before the redirect check, which
        // may end the method.
        if (AppServices.getTokenStore().hasPending()) {
            AppServices.getDispatcher().setHostActivity(activity);
        }
        // True means the redirect logic has dealt with this activity and nothing below runs.
        if (handleAuthRedirect(activity)) {
            return;
        }
        AppServices appServices2 = AppServices.INSTANCE;
        CredentialHandoffManager handoffManager = AppServices.getCollectionStore();
        boolean hasPendingRequest;
        synchronized (handoffManager) {
            // The handoff manager keeps the resumed activity weakly; onActivityPaused clears it.
            handoffManager.activityRef = new WeakReference(activity);
            Reference reference = handoffManager.callbackRef;
            Object callbackTarget = reference != null ? reference.get() : null;
            // Forget a callback that belongs to a different activity
            if (callbackTarget instanceof Activity && callbackTarget != activity) {
                handoffManager.callbackRef = null;
                handoffManager.handlerInvoked = false;
            }
            // Relaunch and the pending-request check run under the same lock, so no other thread
            // sees the refs between them.
            handoffManager.relaunchActivity();
            hasPendingRequest = handoffManager.checkPendingRequest();
        }
        // A pending handoff request takes this resume; recovery and sign-in steps wait for a later
        // one.
        if (hasPendingRequest) {
            return;
        }
        AppServices appServices3 = AppServices.INSTANCE;
        AppServices.getDispatcher().setHostActivity(activity);
        AppServices appServices4 = AppServices.INSTANCE;
        // While an account operation is open the activity is not asked to start sign-in.
        if (AppServices.getDispatcher().isOperationInProgress()) {
            return;
        }
        SignInDelegate signInDelegate = null;
        if (activity instanceof SignInDelegate) {
            signInDelegate = (SignInDelegate) activity;
        }
        if (signInDelegate != null) {
            boolean resumeSignIn = false;
            AuthSessionManager sessionManager = AppServices.getUserStore();
            synchronized (sessionManager) {
                // Sign-in resumes only when no FirebaseUI screen has set jobRunning, no session
                // job is active, the current Firebase user is anonymous and "pending_user_id" is
                // stored.
                if (!sessionManager.jobRunning) {
                    Job job = sessionManager.currentJob;
                    if (job == null || !job.isActive()) {
                        FirebaseUser entry = sessionManager.auth.getCurrentUser();
                        if (entry != null && entry.isAnonymous() && sessionManager.prefs.sharedPreferences.contains("pending_user_id")) {
                            resumeSignIn = true;
                        }
                    }
                }
            }
            // The decision is made under the lock, but maybeStartSignIn is called after it is
            // released.
            if (resumeSignIn) {
                signInDelegate.maybeStartSignIn(true);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        this.startedActivities.add(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
        LinkedHashSet linkedHashSet = this.startedActivities;
        // Only activities recorded by onActivityStarted count; a second stop for the same activity
        // does nothing.
        if (linkedHashSet.remove(activity)) {
            // A configuration change ends the session as "recreated" and returns, even when the
            // set is now empty.
            if (activity.isChangingConfigurations()) {
                AppServices appServices = AppServices.INSTANCE;
                ResumeSessionTracker sessionTracker = AppServices.getConfigRepository();
                Set set = ResumeSessionTracker.sectionKeys;
                sessionTracker.endSession("recreated", sessionTracker.currentSessionId());
                return;
            }
            // Example: A and B started; stopping A leaves {B} and nothing happens; stopping B
            // empties the set and ends the session as "backgrounded".
            if (linkedHashSet.isEmpty()) {
                AppServices appServices2 = AppServices.INSTANCE;
                ResumeSessionTracker sessionTracker2 = AppServices.getConfigRepository();
                Set set2 = ResumeSessionTracker.sectionKeys;
                sessionTracker2.endSession("backgrounded", sessionTracker2.currentSessionId());
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        applicationContext.getClass();
        // Must come first: companion.getAppContext() throws until this assignment.
        appContext = applicationContext;
        AppServices appServices = AppServices.INSTANCE;
        // A pending sign-in or handoff request marks loading; otherwise, without a non-anonymous
        // user, the account store takes its awaiting result for the current id.
        if (AppServices.getTokenStore().hasPending() || AppServices.getCollectionStore().checkPendingRequest()) {
            AppServices appServices2 = AppServices.INSTANCE;
            AppServices.fetchRequestConfig.setLoading(true);
        } else {
            AppServices appServices3 = AppServices.INSTANCE;
            if (!AppServices.isNonAnonymousUserSignedIn()) {
                AppServices appServices4 = AppServices.INSTANCE;
                AppServices.getAccountStore().takeAwaitingResult(AppServices.getCurrentUserId(), false);
            }
        }
        AppServices appServices5 = AppServices.INSTANCE;
        // Below API 31 only, a stored day-mode choice is applied: true gives MODE_NIGHT_NO (1),
        // false gives MODE_NIGHT_YES (2); with no stored key the default stays.
        if (Build.VERSION.SDK_INT < 31) {
            AppServices appServices6 = AppServices.INSTANCE;
            if (AppServices.getPreferences().contains(getString(R.string.day_night_key_is_day_mode))) {
                AppServices appServices7 = AppServices.INSTANCE;
                AppCompatDelegate.setDefaultNightMode(AppServices.getPreferences().getBoolean(getString(R.string.day_night_key_is_day_mode), true) ? 1 : 2);
            }
        }
        registerActivityLifecycleCallbacks(this);
        // The process lifecycle delivers ON_START to onMoveToForeground when the app's first
        // activity starts.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        CrashReporter crashReporter = (CrashReporter) FirebaseApp.getInstance().get(CrashReporter.class);
        crashReporter.getClass();
        // The crash reporter gets the analytics component and its listener is enabled only when
        // analytics is present.
        boolean analyticsAvailable = crashReporter.components.hasAnalytics();
        crashReporter.analyticsBridge = (AnalyticsBridge) crashReporter.components.get(AnalyticsComponent.class);
        crashReporter.analyticsListener.enabled = analyticsAvailable;
        Object fontsProviderResult;
        try {
            // The value is a Boolean on success or a Result failure holding the exception.
            fontsProviderResult = getPackageManager().resolveContentProvider("com.google.android.gms.fonts", 0) != null;
        } catch (Throwable th) {
            fontsProviderResult = ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        // A failed lookup counts as "no fonts provider"
        fontsProviderAvailable = (Boolean) (fontsProviderResult instanceof Result.Failure ? bool : fontsProviderResult);
        ((CvAssistantGate) fontLoader.getValue()).start(appScope);
        // Startup work runs on appScope's IO dispatcher after onCreate returns.
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AppInitCoroutine(this).initialize(continuation));
        if (fontsProviderAvailable) {
            // The extra coroutine starts only when the fonts provider was found.
            BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScopedSuspendLambda(this, null, 4));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        AppServices appServices = AppServices.INSTANCE;
        // A pending handoff request makes this foreground event do nothing.
        if (AppServices.getCollectionStore().checkPendingRequest()) {
            return;
        }
        AccountRecoveryManager recoveryManager = AppServices.getDispatcher();
        AppServices appServices2 = AppServices.INSTANCE;
        recoveryManager.addPendingUser(AppServices.getCurrentUserId(), false);
        Job job = this.launchJob;
        if (job != null) {
            // The earlier deferred run is cancelled, so only the newest one goes on.
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        // Dispatchers.getMain() overrides the scope's IO dispatcher for this job.
        this.launchJob = BuildersKt.launch(this.appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new AppInitCoroutine(this).runDeferred(continuation));
    }

    @Override
    public final void onTerminate() {
        // Undoes both registrations from onCreate, cancels the deferred job and lets MMKV shut
        // down before the superclass call.
        unregisterActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        Job job = this.launchJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        MMKV.onExit();
        super.onTerminate();
    }

    public final FontInfo createFontRequest(String fontName) {
        // The null third argument is passed as is to FontInfo.
        return new FontInfo(fontName, this.fontCertsResId, null);
    }

    public final DependencyGraph createDependencyGraph() {
        // Four override lists stay empty and the fifth holds only a CustomDecoderFactory; toList
        // snapshots them, so later changes to the ArrayLists do not reach the config.
        RemoteConfigBuilder remoteConfigBuilder = new RemoteConfigBuilder(this);
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        ArrayList arrayList3 = new ArrayList<>();
        ArrayList arrayList4 = new ArrayList<>();
        ArrayList arrayList5 = new ArrayList<>();
        arrayList5.add(new CustomDecoderFactory());
        remoteConfigBuilder.config = new ConfigOverrides(CollectionsKt.toList(arrayList), CollectionsKt.toList(arrayList2), CollectionsKt.toList(arrayList3), CollectionsKt.toList(arrayList4), CollectionsKt.toList(arrayList5));
        return remoteConfigBuilder.build();
    }

    /**
     * The private constructor limits it to the single companion instance.
     */
    public static final class AppContextHolder {
        private AppContextHolder() {
        }

        public final Context getAppContext() {
            Context context = MyApplication.appContext;
            if (context != null) {
                return context;
            }
            // Reached when the context is read before onCreate has run.
            throw new kotlin.UninitializedPropertyAccessException("lateinit property appContext has not been initialized");
        }
    }
}
