/*
 * Each instance is a no-argument factory whose fixed case id chooses what invoke produces. Most
 * cases construct a new object on every call from values read out of DI, so a case can only run
 * once the DI entries it reads can be provided. Case 20 instead caches its Firestore instance in
 * the registry, and cases 21 and 26 return Boolean flags computed from entitlement and billing
 * state rather than services.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.firestore.FirebaseFirestore;
import com.tencent.mmkv.MMKV;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.internal._UtilJvmKt;

import mivirio.cvbuilder.DI;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.service.AiFunctionsService;
import mivirio.cvbuilder.service.GeolocationService;
import mivirio.cvbuilder.service.IpAddressService;
import mivirio.cvbuilder.service.TalentCoregService;

/**
 * Builds the application's services and singletons; the case id selects which one.
 */
public final class ServiceFactory2 implements DependencyHolder {

    /**
     * Fixed at construction; invoke switches on it every call, so one instance always builds the
     * same kind of object.
     */
    public final int caseId;

    public ServiceFactory2(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // Delegates to a ServiceFactory3 with case id 10, wrapped by
                // CoreUtils.fromFactory.
                return CoreUtils.fromFactory(new ServiceFactory3(10));
            }
            case 1: {
                // Cases 1 and 2 differ only in which ad repository they pair with the shared AI
                // functions service.
                AdRepository adRepository = DI.primaryAdRepository;
                AiFunctionsService aiFunctionsService = (AiFunctionsService) DI.aiFunctionsService.getValue();
                return new AiFunctionsGateway(adRepository, aiFunctionsService);
            }
            case 2: {
                AdRepository adRepository = DI.secondaryAdRepository;
                AiFunctionsService aiFunctionsService = (AiFunctionsService) DI.aiFunctionsService.getValue();
                return new AiFunctionsGateway(adRepository, aiFunctionsService);
            }
            case 3: {
                // A client with the builder's default settings, unlike the one configured in case
                // 8.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                return new OkHttpClient(builder);
            }
            case 4: {
                SharedPreferences preferences;
                // Steps run in a fixed order: MMKV is initialized before the store is opened, and
                // the old preferences are imported, then cleared and committed, before the
                // migration key is passed to mmkv.c. If anything throws before that last call, it
                // is never reached, and the import branch can run again on a later call.
                try {
                    MyApplication.Companion app = MyApplication.Companion;
                    MMKV.initialize(app.getAppContext());
                    MMKV mmkv = MMKV.mmkvWithID(app.getAppContext().getString(R.string.mmkv_key));
                    // The MMKV store is returned as SharedPreferences, so callers get the same
                    // interface whichever store is used.
                    preferences = mmkv;
                    String migrationDoneKey = app.getAppContext().getString(R.string.shared_pref_to_mmkv_migration_key);
                    if (!mmkv.b(migrationDoneKey)) {
                        SharedPreferences sharedPref = app.getAppContext().getSharedPreferences(app.getAppContext().getString(R.string.shared_pref_key), 0);
                        mmkv.importFromSharedPreferences(sharedPref);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.clear();
                        editor.commit();
                        mmkv.c(migrationDoneKey);
                    }
                }
                catch (Throwable th) {
                    // Any Throwable is recorded and replaced by the plain preferences file under
                    // shared_pref_key, so this case returns a store unless the fallback itself
                    // throws.
                    ErrorReporter.recordUnexpected("DI.sharedPreferences", "mmkv_init_failed", th, null, 24);
                    MyApplication.Companion app = MyApplication.Companion;
                    preferences = app.getAppContext().getSharedPreferences(app.getAppContext().getString(R.string.shared_pref_key), 0);
                }
                return preferences;
            }
            case 5: {
                HttpApiBuilder builder = new HttpApiBuilder();
                // Cases 5, 6 and 7 build the same way, with a JSON converter and the shared
                // DI.okHttpClient, and differ only in base URL and service interface.
                builder.baseUrl("https://geolocation-db.com/");
                JsonConverterFactory converterFactory = ConverterFactories.create((JsonCodec) DI.json.getValue(), MediaType.Companion.get("application/json"));
                builder.converterFactories.add(converterFactory);
                OkHttpClient okHttpClient = (OkHttpClient) DI.okHttpClient.getValue();
                // Throws NullPointerException with the message "client == null" before the client
                // is assigned to the builder.
                Objects.requireNonNull(okHttpClient, "client == null");
                builder.client = okHttpClient;
                return (GeolocationService) builder.build().create(GeolocationService.class);
            }
            case 6: {
                HttpApiBuilder builder = new HttpApiBuilder();
                builder.baseUrl("https://api64.ipify.org");
                JsonConverterFactory converterFactory = ConverterFactories.create((JsonCodec) DI.json.getValue(), MediaType.Companion.get("application/json"));
                builder.converterFactories.add(converterFactory);
                OkHttpClient okHttpClient = (OkHttpClient) DI.okHttpClient.getValue();
                Objects.requireNonNull(okHttpClient, "client == null");
                builder.client = okHttpClient;
                return (IpAddressService) builder.build().create(IpAddressService.class);
            }
            case 7: {
                HttpApiBuilder builder = new HttpApiBuilder();
                builder.baseUrl("https://api.ipify.org");
                JsonConverterFactory converterFactory = ConverterFactories.create((JsonCodec) DI.json.getValue(), MediaType.Companion.get("application/json"));
                builder.converterFactories.add(converterFactory);
                OkHttpClient okHttpClient = (OkHttpClient) DI.okHttpClient.getValue();
                Objects.requireNonNull(okHttpClient, "client == null");
                builder.client = okHttpClient;
                return (IpAddressService) builder.build().create(IpAddressService.class);
            }
            case 8: {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Passes 20, 10, 20 and 20 seconds to the builder; the last three go through
                // _UtilJvmKt.b before they are stored.
                builder.a(20L, timeUnit);
                builder.y = _UtilJvmKt.b(10L, timeUnit);
                builder.z = _UtilJvmKt.b(20L, timeUnit);
                builder.A = _UtilJvmKt.b(20L, timeUnit);
                return new OkHttpClient(builder);
            }
            case 9: {
                HttpApiBuilder builder = new HttpApiBuilder();
                // No converter factory is added here, unlike cases 5 to 7, and the client comes
                // from the separate DI.talentOkHttpClient entry.
                builder.baseUrl("https://talent.com/");
                OkHttpClient okHttpClient = (OkHttpClient) DI.talentOkHttpClient.getValue();
                Objects.requireNonNull(okHttpClient, "client == null");
                builder.client = okHttpClient;
                return (TalentCoregService) builder.build().create(TalentCoregService.class);
            }
            case 10: {
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) DI.firebaseAnalytics.getValue();
                AppScope appScope = DI.appScope();
                return new AnalyticsReporter(analyticsTracker, appScope);
            }
            case 11: {
                return SingletonFactory.create();
            }
            case 12: {
                // Combines the talent service with both ipify services and the app scope.
                TalentCoregService talentCoregService = (TalentCoregService) DI.talentCoregService.getValue();
                IpAddressService ipify64Service = (IpAddressService) DI.ipify64Service.getValue();
                IpAddressService ipService = (IpAddressService) DI.ipifyService.getValue();
                AppScope appScope = DI.appScope();
                return new TalentCoregRepository(talentCoregService, ipify64Service, ipService, appScope);
            }
            case 13: {
                // Cases 13 and 14 build their stores from the same preferences and serializer.
                SharedPreferences sharedPreferences = DI.sharedPreferences();
                PreferenceSerializer serializer = DI.preferenceSerializer();
                return new UserSettingsStore(sharedPreferences, serializer);
            }
            case 14: {
                SharedPreferences sharedPreferences = DI.sharedPreferences();
                PreferenceSerializer serializer = DI.preferenceSerializer();
                return new AppStateStore(sharedPreferences, serializer);
            }
            case 15: {
                return new AnalyticsLogger();
            }
            case 16: {
                AnalyticsLogger analyticsLogger = DI.analyticsLogger();
                // Bound method references to three logger methods; the descriptor strings give
                // each target's JVM signature: one String; two Strings and a long; two Strings.
                MethodReference1 startedRef = new MethodReference1(1, analyticsLogger, AnalyticsLogger.class, "logEditorEntryStarted", "logEditorEntryStarted(Ljava/lang/String;)V", 0, 2);
                analyticsLogger = DI.analyticsLogger();
                MethodReference3 readyRef = new MethodReference3(3, analyticsLogger, AnalyticsLogger.class, "logEditorEntryReady", "logEditorEntryReady(Ljava/lang/String;Ljava/lang/String;J)V", 0, 1);
                analyticsLogger = DI.analyticsLogger();
                MethodReference2 excludedRef = new MethodReference2(2, analyticsLogger, AnalyticsLogger.class, "logEditorEntryExcluded", "logEditorEntryExcluded(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                return new EditorEntryTracker(startedRef, readyRef, excludedRef);
            }
            case 17: {
                return ((AuthComponent) ComponentHost.getDefault().get(AuthComponent.class)).instance();
            }
            case 18: {
                EnvironmentCompanion companion = Environment.Companion;
                Context appContext = MyApplication.Companion.getAppContext();
                return companion.production(appContext, DI.appScope());
            }
            case 19: {
                return ReporterFactory.create();
            }
            case 20: {
                // The registry comes from the default component host and is checked against null,
                // with a message, before use.
                FirestoreRegistry registry = (FirestoreRegistry) ComponentHost.getDefault().get(FirestoreRegistry.class);
                CoreUtils.checkNotNull(registry, "Firestore component is not present.");
                FirebaseFirestore firestore;
                // One shared instance per database id
                synchronized (registry) {
                    // Holding the registry's lock across lookup and creation keeps concurrent
                    // callers from each creating an instance under the "(default)" key.
                    firestore = (FirebaseFirestore) registry.instances.get("(default)");
                    if (firestore == null) {
                        firestore = FirebaseFirestore.b(registry.context, registry.app, registry.authProvider, registry.appCheckProvider, registry.metadataProvider);
                        registry.instances.put("(default)", firestore);
                    }
                }
                return firestore;
            }
            case 21: {
                // Returns true only when the user has neither premium nor granted promo access;
                // the promo check is skipped when premium is present.
                boolean hasPremium = DI.entitlements().hasPremium();
                boolean result = false;
                if (!hasPremium) {
                    if (!DI.promoAccess().isGranted()) {
                        result = true;
                    }
                }
                return result;
            }
            case 22: {
                FirebaseFirestore firestore = DI.firestore();
                SharedPreferences sharedPreferences = DI.sharedPreferences();
                ServiceFactory3 factory = new ServiceFactory3(6);
                // Passes preferences first and Firestore second, with a ServiceFactory3 of case 6
                // as a factory argument.
                return new UserDataSync(sharedPreferences, firestore, null, null, null, null, null, factory, 1788);
            }
            case 23: {
                return DI.currentUserProvider.provide();
            }
            case 24: {
                // Called for its side effect; the returned Unit carries no data.
                DI.accountCreationRetryHandler().retry();
                return Unit.INSTANCE;
            }
            case 25: {
                FirebaseFirestore firestore = DI.firestore();
                SharedPreferences sharedPreferences = DI.sharedPreferences();
                CallbackFactory callbackFactory = new CallbackFactory(21);
                // Built like case 22 but with Firestore first and a CallbackFactory of case 21.
                return new FirestoreWriteQueue(firestore, sharedPreferences, null, null, null, callbackFactory, 124);
            }
            case 26: {
                // Checks run in order and stop at the first true: subscription, then purchase,
                // then premium entitlement.
                if (DI.billing().isSubscribed()) {
                    return true;
                }
                if (DI.billing().isPurchased()) {
                    return true;
                }
                return DI.entitlements().hasPremium();
            }
            case 27: {
                // Cases 27 and 28 both return DI.billing().
                return DI.billing();
            }
            case 28: {
                return DI.billing();
            }
            default: {
                // Any id not matched above, including negative ones, reaches this store over the
                // "pending_account_creation" preferences file opened in private mode 0.
                SharedPreferences sharedPreferences = MyApplication.Companion.getAppContext().getSharedPreferences("pending_account_creation", 0);
                return new SignInStateStore(Objects.requireNonNull(sharedPreferences));
            }
        }
    }
}
