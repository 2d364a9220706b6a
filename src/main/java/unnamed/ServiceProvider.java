/*
 * Builds one dependency per call to invoke, chosen by the kind fixed at construction, and caches
 * nothing, so whoever holds the provider decides how often each object is made. Many cases read
 * other objects from AppServices, so a provider works only once those can be built. The Retrofit
 * services of kinds 25 to 27 take their Json from lazyScope and their client from lazyBackoff. The
 * default service takes its client from lazyBilling, and kinds 21 and 22 read their
 * AiFunctionsService from lazyRemoteConfigDefaults. The storage case tries MMKV first and falls
 * back to plain shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.tencent.mmkv.MMKV;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.service.AiFunctionsService;
import mivirio.cvbuilder.service.GeolocationService;
import mivirio.cvbuilder.service.IpAddressService;
import mivirio.cvbuilder.service.TalentCoregService;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

/**
 * Zero-argument factory whose result depends on kind, with one dependency per kind (kinds 10 to
 * 29, AppServices' lazies; kind 14, read by nothing, stands in src/unbuilt ServiceProviderUncalledParts).
 */
public final class ServiceProvider implements Function0<Object> {

    /**
     * Chooses the branch of invoke and is never checked, so any value without a case of its own,
     * 29 included, builds the TalentCoregService of the default branch.
     */
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Every case ends in return, the storage case on both its try and catch paths, so no
        // branch falls through into the next.
        switch (this.kind) {
            case 10:
                FirebaseAuth auth = FirebaseAuth.getInstance();
                // Mode 0 is Context.MODE_PRIVATE; the file name keeps this manager's keys apart
                // from the preference files of kinds 11 and 13.
                SharedPreferences sharedPreferences = MyApplication.companion.getAppContext().getSharedPreferences("launcher_upload_recovery", 0);
                // requireNonNull makes a null preferences object fail here with a
                // NullPointerException rather than later inside the wrapper.
                SharedPreferencesWrapper keyValueStore = new SharedPreferencesWrapper(Objects.requireNonNull(sharedPreferences));
                AppServices appServices = AppServices.INSTANCE;
                // Nothing in this version starts the upload-recovery sign-in (performSignIn and
                // awaitVerification have no caller), so the manager is built disabled and its steps
                // report "not done".
                return new AuthSessionManager(auth, keyValueStore, AppServices.getAccountStore(), continuation -> null, continuation -> Boolean.FALSE,
                        (userId, continuation) -> Boolean.FALSE, () -> Boolean.TRUE, (userId, continuation) -> Boolean.FALSE, () -> Boolean.FALSE);
            case 11:
                FirebaseAuth auth2 = FirebaseAuth.getInstance();
                SharedPreferences sharedPreferences2 = MyApplication.companion.getAppContext().getSharedPreferences("prepared_guest_deletion", 0);
                AppServices appServices2 = AppServices.INSTANCE;
                // The handoff relaunches the auth handler for the prepared guest.
                return new CredentialHandoffManager(auth2, sharedPreferences2, AppServices.getAccountStore(), new ProviderFactory(18), (activity, request) -> {
                    // Gets the activity and request from the manager and builds the intent from
                    // both; Unit is returned because the callback is a Kotlin function type.
                    activity.startActivity(AuthRequestHandlerActivity.Companion.preparedGuestIntent(activity, request));
                    return kotlin.Unit.INSTANCE;
                });
            case 12:
                return new SectionIndexProvider();
            case 13:
                FirebaseAuth auth3 = FirebaseAuth.getInstance();
                // The foreground test below runs on each call; Lifecycle.isAtLeast(STARTED) is
                // true in the STARTED and RESUMED states and false in CREATED or lower.
                SharedPreferences sharedPreferences3 = MyApplication.companion.getAppContext().getSharedPreferences("firebase_account_recovery", 0);
                // The recovery screen is the auth handler, told which user was invalidated.
                // The recovery screen opens only while the app is in the foreground; nothing in this
                // version follows the manager's pending/recovering state, so its change is dropped.
                return new AccountRecoveryManager(auth3, sharedPreferences3,
                        () -> ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED),
                        active -> kotlin.Unit.INSTANCE, (activity, userId, requestId) -> {
                    // userId and requestId pass unchanged into the recovery intent, so the screen
                    // gets the same pair the manager supplies.
                    activity.startActivity(AuthRequestHandlerActivity.Companion.recoveryIntent(activity, userId, requestId));
                    return kotlin.Unit.INSTANCE;
                });
            case 15:
                // The context is fetched now, but getString and getSavedLayoutIndex run only when
                // the repository calls them; the cast selects the one-argument getString as a
                // Function1 from resource id to text.
                AppServices appServices4 = AppServices.INSTANCE;
                // The repository syncs resumes through the CvFirestoreRepository of kind 17.
                return new ResumeLibraryRepository(AppServices.getFirestore(), AppServices.getAuthClient(), AppServices.getPreferences(), AppServices.getConfigDispatcher(), (kotlin.jvm.functions.Function1<Integer, String>) MyApplication.companion.getAppContext()::getString, AppServices.fetchRequest::getSavedLayoutIndex, AppServices.getWeakRecordStore(),
                        // Writes to an account wait while the recovery manager still validates or recovers it.
                        uid -> !AppServices.getDispatcher().isPendingOrRecovering(uid));
            case 16:
                AppServices appServices5 = AppServices.INSTANCE;
                // The active document and file are read through lambdas on each use, so switching
                // the active resume needs no rebuild of this service.
                FirebaseFirestore firestore = AppServices.getFirestore();
                // Writes go to the library's active resume (as the reader of kind 17); no extra fields or
                // contact-visibility override is known for this version.
                return new SaveFirestoreService(AppServices.getPreferences(), firestore, db -> AppServices.getLogger().getActiveResumeDoc(), () -> AppServices.getLogger().getResumeFile(), new DispatchFunction5(0), false, null, null, new DispatchFunction5(1));
            case 17:
                // "default".equals keeps the default-resume test false, without a
                // NullPointerException, when the active id is null; the resume-id callback ignores
                // its argument and returns Unit.
                AppServices appServices6 = AppServices.INSTANCE;
                // The reader follows the active resume of the library (kind 15): its document, its file and
                // whether it is the default resume are read on each use.
                // The library is built with this reader, so while the library is not built yet the reader
                // falls back to the per-user document (a null doc); the library resets it when a resume opens.
                return new CvFirestoreRepository(AppServices.getFirestore(), AppServices.getPreferences(),
                        db -> AppServices.lazyLogger.isInitialized() ? AppServices.getLogger().getActiveResumeDoc() : null,
                        () -> AppServices.getLogger().getResumeFile(),
                        false,
                        () -> "default".equals(AppServices.getLogger().getActiveResumeId()),
                        resumeId -> kotlin.Unit.INSTANCE);
            case 18:
                AppServices appServices7 = AppServices.INSTANCE;
                // The gate gets the config dispatcher, the fetchRequestConfig settings state and
                // the remote config, all from AppServices.
                return new CvAssistantGate(AppServices.getConfigDispatcher(), AppServices.fetchRequestConfig, AppServices.getRemoteConfig());
            case 19:
                AppServices appServices8 = AppServices.INSTANCE;
                // The cast fails with ClassCastException if lazyDeviceId holds anything but a
                // FirebaseFunctions.
                return new AiFunctionsService((FirebaseFunctions) AppServices.lazyDeviceId.getValue());
            case 20:
                // Starts from Json.Default's settings and applies the builder action of
                // DispatchFunction5 kind 2 to make a new Json.
                return JsonKt.Json(Json.Default, new DispatchFunction5(2));
            case 21:
                // Kinds 21 and 22 differ only in the settings state passed in, fetchRequestConfig
                // here and activateConfig below; both read their AiFunctionsService from
                // lazyRemoteConfigDefaults.
                SettingsRepositoryState settingsRepositoryState = AppServices.fetchRequestConfig;
                AppServices appServices9 = AppServices.INSTANCE;
                return new AiAddressController(settingsRepositoryState, (AiFunctionsService) AppServices.lazyRemoteConfigDefaults.getValue());
            case 22:
                SettingsRepositoryState settingsRepositoryState2 = AppServices.activateConfig;
                AppServices appServices10 = AppServices.INSTANCE;
                return new AiAddressController(settingsRepositoryState2, (AiFunctionsService) AppServices.lazyRemoteConfigDefaults.getValue());
            case 23:
                // A client with OkHttp's default timeouts and no interceptors, unlike the tuned
                // client of kind 28.
                return new OkHttpClient.Builder().build();
            case 24:
                // Opens MMKV and imports the old shared preferences once; falls back to plain shared preferences on failure.
                try {
                    // Any exception in this block, the migration steps included, is caught below
                    // and yields plain preferences instead.
                    MMKV.e(MyApplication.companion.getAppContext());
                    MMKV mmkv = MMKV.f(MyApplication.companion.getAppContext().getString(R.string.mmkv_key));
                    String string = MyApplication.companion.getAppContext().getString(R.string.shared_pref_to_mmkv_migration_key);
                    // The branch runs only when mmkv.b returns false for the migration key. mmkv.d
                    // receives the old preferences, which are then cleared with commit, a
                    // synchronous write. Only after that is mmkv.c called with the same key.
                    if (!mmkv.b(string)) {
                        SharedPreferences sharedPreferences4 = MyApplication.companion.getAppContext().getSharedPreferences(MyApplication.companion.getAppContext().getString(R.string.shared_pref_key), 0);
                        mmkv.d(sharedPreferences4);
                        SharedPreferences.Editor edit = sharedPreferences4.edit();
                        edit.clear();
                        edit.commit();
                        mmkv.c(string);
                    }
                    return mmkv;
                } catch (Throwable th) {
                    ErrorReporter2 errorReporter2 = ErrorReporter2.INSTANCE;
                    // The tag and reason strings name this failure for the reporter. MMKV
                    // implements SharedPreferences, so callers can treat this fallback and the
                    // MMKV result alike.
                    ErrorReporter2.recordUnexpectedWithDefaults("DI.sharedPreferences", "mmkv_init_failed", th, null, 24);
                    SharedPreferences sharedPreferences5 = MyApplication.companion.getAppContext().getSharedPreferences(MyApplication.companion.getAppContext().getString(R.string.shared_pref_key), 0);
                    return sharedPreferences5;
                }
            case 25:
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // When the system property cvbuilder.api.url is set, it replaces the default base
                // URL; kinds 25, 26 and 27 read the same property, so setting it points all three
                // services at one host.
                retrofitBuilder.baseUrl(System.getProperty("cvbuilder.api.url", "https://geolocation-db.com/"));
                AppServices appServices11 = AppServices.INSTANCE;
                // Responses are decoded by kotlinx serialization using the Json held in lazyScope,
                // under the application/json media type.
                retrofitBuilder.addConverterFactory(KotlinSerializationConverterFactory.create((Json) AppServices.lazyScope.getValue(), MediaType.get("application/json")));
                OkHttpClient client = (OkHttpClient) AppServices.lazyBackoff.getValue();
                // A null client fails here with the same NullPointerException message that
                // Retrofit's own client check gives.
                Objects.requireNonNull(client, "client == null");
                retrofitBuilder.client(client);
                // Retrofit creates an implementation of the interface at runtime; the cast only
                // narrows the returned type.
                return (GeolocationService) retrofitBuilder.build().create(GeolocationService.class);
            case 26:
                // Kinds 26 and 27 build the same IpAddressService type against different default
                // hosts, so a caller picks the host by kind.
                Retrofit.Builder retrofitBuilder2 = new Retrofit.Builder();
                retrofitBuilder2.baseUrl(System.getProperty("cvbuilder.api.url", "https://api64.ipify.org"));
                AppServices appServices12 = AppServices.INSTANCE;
                retrofitBuilder2.addConverterFactory(KotlinSerializationConverterFactory.create((Json) AppServices.lazyScope.getValue(), MediaType.get("application/json")));
                OkHttpClient client2 = (OkHttpClient) AppServices.lazyBackoff.getValue();
                Objects.requireNonNull(client2, "client == null");
                retrofitBuilder2.client(client2);
                return (IpAddressService) retrofitBuilder2.build().create(IpAddressService.class);
            case 27:
                Retrofit.Builder retrofitBuilder3 = new Retrofit.Builder();
                retrofitBuilder3.baseUrl(System.getProperty("cvbuilder.api.url", "https://api.ipify.org"));
                AppServices appServices13 = AppServices.INSTANCE;
                retrofitBuilder3.addConverterFactory(KotlinSerializationConverterFactory.create((Json) AppServices.lazyScope.getValue(), MediaType.get("application/json")));
                OkHttpClient client3 = (OkHttpClient) AppServices.lazyBackoff.getValue();
                Objects.requireNonNull(client3, "client == null");
                retrofitBuilder3.client(client3);
                return (IpAddressService) retrofitBuilder3.build().create(IpAddressService.class);
            case 28:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // callTimeout caps the whole call at 20 seconds, so a 10-second connect followed
                // by a 20-second read is cut off at 20 seconds in total.
                builder.callTimeout(20L, unit);
                builder.connectTimeout(10L, unit);
                builder.readTimeout(20L, unit);
                builder.writeTimeout(20L, unit);
                // HOST_SETTING runs as an application interceptor on every call made through this
                // client.
                builder.addInterceptor(TalentCoregService.HOST_SETTING);
                return builder.build();
            default:
                // Reached by kind 29 and by any kind without a case above. Unlike kinds 25 to 27,
                // it adds no converter factory and ignores the cvbuilder.api.url property.
                Retrofit.Builder retrofitBuilder4 = new Retrofit.Builder();
                retrofitBuilder4.baseUrl("https://talent.com/");
                // This client comes from lazyBilling, not from lazyBackoff like the other Retrofit
                // services.
                OkHttpClient client4 = (OkHttpClient) AppServices.lazyBilling.getValue();
                Objects.requireNonNull(client4, "client == null");
                retrofitBuilder4.client(client4);
                return (TalentCoregService) retrofitBuilder4.build().create(TalentCoregService.class);
        }
    }
}
