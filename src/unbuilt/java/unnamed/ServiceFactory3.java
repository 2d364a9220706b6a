/*
 * Serves as an index-keyed factory whose invoke() switches on the index fixed at construction.
 * Indexes 0 to 11, 14 and 15 report a missing composition local by name and then throw, 16 reports
 * an unexpected default-provider call and throws CodedException, and 12 and 13 return null.
 * Indexes 17 to 19 delegate to ProviderDefaults, while 20 to 28 and the default branch assemble
 * account, storage-sync, ad and AI services from FirebaseAuth, named SharedPreferences files and
 * AppContainer getters. Branches that call new build a fresh object on every invoke(), so callers
 * needing a single instance must keep the first result.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import mivirio.cvbuilder.AppContainer;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.service.AiFunctionsService;

public final class ServiceFactory3 implements DependencyHolder {

    /**
     * Set by the creator and never changed, so one instance always takes the same branch of
     * invoke().
     */
    public final int index;

    public ServiceFactory3(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                LocalErrors.reportMissingLocal("LocalAutofillManager");
                // throw null raises a NullPointerException if reportMissingLocal returns, so this
                // branch, like its siblings below, never completes normally.
                throw null;
            case 1:
                LocalErrors.reportMissingLocal("LocalClipboardManager");
                throw null;
            case 2:
                LocalErrors.reportMissingLocal("LocalClipboard");
                throw null;
            case 3:
                LocalErrors.reportMissingLocal("LocalFontFamilyResolver");
                throw null;
            case 4:
                LocalErrors.reportMissingLocal("LocalGraphicsContext");
                throw null;
            case 5:
                LocalErrors.reportMissingLocal("LocalDensity");
                throw null;
            case 6:
                LocalErrors.reportMissingLocal("LocalFocusManager");
                throw null;
            case 7:
                LocalErrors.reportMissingLocal("LocalFontLoader");
                throw null;
            case 8:
                LocalErrors.reportMissingLocal("LocalHapticFeedback");
                throw null;
            case 9:
                LocalErrors.reportMissingLocal("LocalInputManager");
                throw null;
            case 10:
                LocalErrors.reportMissingLocal("LocalLayoutDirection");
                throw null;
            case 11:
                LocalErrors.reportMissingLocal("LocalProvidableLocaleList");
                throw null;
            // Indexes 12 and 13 are the only branches that return a literal null instead of a
            // value or an exception.
            case 12:
                return null;
            case 13:
                return null;
            case 14:
                LocalErrors.reportMissingLocal("LocalTextToolbar");
                throw null;
            case 15:
                LocalErrors.reportMissingLocal("LocalUriHandler");
                throw null;
            case 16:
                CompositionConstants.reportError("Unexpected call to default provider");
                // Thrown after reportError so the call fails even if reportError itself returns.
                throw new CodedException(5, (byte) 0);
            case 17:
                return ProviderDefaults.createInitial();
            case 18:
                return ProviderDefaults.createDefault();
            case 19:
                return ProviderDefaults.createAlternate();
            case 20: {
                FirebaseAuth instance = FirebaseAuth.getInstance();
                // Cases 20, 21 and 23 each open a separately named preferences file in mode 0,
                // keeping their saved state apart.
                SharedPreferences sharedPreferences = MyApplication.Companion.getAppContext().getSharedPreferences("launcher_upload_recovery", 0);
                // Unlike case 21, the preferences are wrapped in an UploadRecoveryStore before
                // they reach the manager.
                UploadRecoveryStore guestAccountRecovery = new UploadRecoveryStore(sharedPreferences);
                AppContainer container = AppContainer.INSTANCE;
                return new UploadRecoveryManager(instance, guestAccountRecovery, AppContainer.getSignInStateStore(), new UnaryTask(1, null, 0), new UnaryTask(1, null, 1), new BinaryTask(2, null, 0), new ServiceFactory2(26), new BinaryTask(2, null, 1), new ServiceFactory2(27));
            }
            case 21: {
                FirebaseAuth instance2 = FirebaseAuth.getInstance();
                SharedPreferences sharedPreferences2 = MyApplication.Companion.getAppContext().getSharedPreferences("prepared_guest_deletion", 0);
                AppContainer container = AppContainer.INSTANCE;
                // The raw SharedPreferences goes straight to the manager, together with the
                // sign-in state store from AppContainer.
                return new GuestDeletionManager(instance2, sharedPreferences2, AppContainer.getSignInStateStore(), new ServiceFactory2(28), new IndexedFunction(13));
            }
            case 22:
                return new DefaultHolder();
            case 23: {
                FirebaseAuth instance3 = FirebaseAuth.getInstance();
                SharedPreferences sharedPreferences3 = MyApplication.Companion.getAppContext().getSharedPreferences("firebase_account_recovery", 0);
                // This manager takes no sign-in state store, unlike the managers of cases 20 and
                // 21.
                return new ValidationStateManager(instance3, sharedPreferences3, new ServiceFactory2(21), new IndexedSupplier(20), new IndexedHandler(0));
            }
            case 24: {
                ParentJob parentJob = ParentJobs.create();
                DispatcherSet dispatchers = DispatcherRegistry.INSTANCE;
                // Every call creates a new parent job, so each gatekeeper gets its own scope on
                // DispatcherPool.BACKGROUND rather than sharing one.
                TaskScope scope = TaskScopes.create(ContextOps.plus(parentJob, DispatcherPool.BACKGROUND));
                EvaluationGatekeeper gatekeeper = new EvaluationGatekeeper(scope, new AppValueSupplier(25), new IndexedProvider(3), new IndexedProvider(4), new AppValueSupplier(26), new AppValueSupplier(27));
                // Filled with the current auth state before the listener is built, so the listener
                // starts from that value rather than from an empty reference.
                ValueRef authState = new ValueRef();
                AppContainer container = AppContainer.INSTANCE;
                authState.value = AppContainer.getAuthState();
                FirebaseAuth auth = FirebaseAuth.getInstance();
                AuthTokenListener listener = new AuthTokenListener(authState, gatekeeper);
                // Register the listener in FirebaseAuth's token listener list and run the follow-up on its executor.
                auth.c.add(listener);
                auth.x.execute(new IndexedRunnable(10, auth, listener, false));
                // Returned only after the listener is registered, so the listener already holds
                // the gatekeeper when callers receive it.
                return gatekeeper;
            }
            case 25: {
                AppContainer container = AppContainer.INSTANCE;
                FirebaseFirestore firebaseFirestore = AppContainer.getFirestore();
                StorageSource storageSource = AppContainer.getStorageSource();
                SharedPreferences preferences = AppContainer.getPreferences();
                AnalyticsLogger analyticsLogger = AppContainer.getAnalyticsLogger();
                CvTemplateController cvTemplateController = AppContainer.cvTemplateController;
                // Depends on the gatekeeper stored in AppContainer, fetched through getValue() and
                // cast, so building this repository also reaches that holder.
                return new StorageSyncRepository(firebaseFirestore, storageSource, preferences, analyticsLogger, new IndexedProvider(1), cvTemplateController, (EvaluationGatekeeper) AppContainer.evaluationGatekeeper.getValue(), new IndexedProvider(2));
            }
            case 26: {
                AppContainer container = AppContainer.INSTANCE;
                FirebaseFirestore firebaseFirestore2 = AppContainer.getFirestore();
                SharedPreferences preferences2 = AppContainer.getPreferences();
                // Uses the same AppContainer preferences and Firestore instance as cases 25 and 27
                // rather than a dedicated file.
                return new PreferenceSyncRepository(preferences2, firebaseFirestore2, new IndexedProvider(7), new IndexedFactory(6), new IndexedProvider(8), new IndexedFactory(7), new IndexedFactory(8), new IndexedProvider(9), 1536);
            }
            case 27: {
                AppContainer container = AppContainer.INSTANCE;
                FirebaseFirestore firebaseFirestore3 = AppContainer.getFirestore();
                SharedPreferences preferences3 = AppContainer.getPreferences();
                return new FirestoreCache(firebaseFirestore3, preferences3, new IndexedProvider(0), new AppValueSupplier(23), new AppValueSupplier(24), null, 192);
            }
            case 28: {
                AppContainer container = AppContainer.INSTANCE;
                AnalyticsLogger analyticsLogger2 = AppContainer.getAnalyticsLogger();
                AdConfig adConfig = AppContainer.adConfig;
                // Combines the shared analytics logger, the container's ad config and its rewarded
                // ad loader.
                return new AdController(analyticsLogger2, adConfig, AppContainer.getRewardedAdLoader());
            }
            default: {
                // Any index outside 0 to 28, including negatives, lands here; for example index 29
                // or -1 returns an AiFunctionsService wrapping the container's AI client.
                AppContainer container = AppContainer.INSTANCE;
                AiFunctionsClient aiFunctionsProvider = (AiFunctionsClient) AppContainer.aiFunctionsClient.getValue();
                return new AiFunctionsService(aiFunctionsProvider);
            }
        }
    }
}
