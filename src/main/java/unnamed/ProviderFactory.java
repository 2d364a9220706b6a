/*
 * Acts as a single Function0 whose invoke result depends only on the index fixed at construction.
 * Depending on the index, invoke returns resource id arrays for the project and career keys, JSON
 * serial descriptors, fixed constants and cache keys, reflective SQLite method lookups, app-wide
 * service instances, or the local sign-in coordinator with its store. Every result is typed
 * Object, so a caller must know which index it built and cast to that index's type. Nothing is
 * cached across calls: each invoke builds new arrays, clients and coordinators, while the Firebase
 * cases return whatever getInstance gives. Indexes 2, 5, 7, 10 and 14 throw instead of returning.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.OkHttpClient;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.RemoteConfigFetchAction;
import mivirio.cvbuilder.R;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    public final int index;
    
    public ProviderFactory(final int index) {
        this.index = index;
    }

    /**
     * The owner argument is neither stored nor read, so this behaves exactly like the
     * single-argument constructor.
     */
    public ProviderFactory(final Object owner, final int index) {
        this.index = index;
    }
    
    /** The local CV as the account would hold it: the collected properties whose values can be stored (AppValueSupplier kind 28's filter). */
    static Map<String, Object> localCvValues() {
        // A LinkedHashMap keeps the collector's iteration order in the result.
        final Map<String, Object> values = new LinkedHashMap<>();
        // A new collector is built on each call, so the values reflect current state; every kept
        // key must be a String, or the cast on put throws ClassCastException.
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) new UserPropertiesCollector(AppServices.getNetworkClient(), AppServices.getTaskExecutor()).collectUserProperties()).entrySet()) {
            // Entries whose value isPortable rejects are dropped; an empty collection gives an
            // empty map.
            if (SyncCoordinator.HELPER.isPortable(entry.getValue())) {
                values.put((String) entry.getKey(), entry.getValue());
            }
        }
        return values;
    }

    @Override
    public final Object invoke() {
        final int index = this.index;
        switch (index) {
            default: {
                // Reached for every index not matched below, including 29 and above and any
                // negative index; placing default first does not change that. Returns the four
                // proj2 ids as title, description, start date and end date, the same order index
                // 28 uses for proj1.
                return new int[] { R.string.proj2_key_project_title, R.string.proj2_key_description, R.string.proj2_key_start_date, R.string.proj2_key_end_date };
            }
            case 28: {
                return new int[] { R.string.proj1_key_project_title, R.string.proj1_key_description, R.string.proj1_key_start_date, R.string.proj1_key_end_date };
            }
            case 27: {
                // Career arrays hold six ids against four for projects, adding company, job title
                // and intro, with each key at the same position in both careers.
                return new int[] { R.string.career2_key_company, R.string.career2_key_job_title, R.string.career2_key_intro, R.string.career2_key_description, R.string.career2_key_start_date, R.string.career2_key_end_date };
            }
            case 26: {
                return new int[] { R.string.career1_key_company, R.string.career1_key_job_title, R.string.career1_key_intro, R.string.career1_key_description, R.string.career1_key_start_date, R.string.career1_key_end_date };
            }
            case 25: {
                // Indexes 21 to 25 return kotlinx serialization descriptors for the JSON element
                // kinds; 23 builds a new primitive STRING descriptor on each call instead of
                // reading one from a serializer.
                return kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
            }
            case 24: {
                return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
            }
            case 23: {
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
            }
            case 22: {
                return kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
            }
            case 21: {
                return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            }
            case 20: {
                return Unit.INSTANCE;
            }
            case 19: {
                // Indexes 19 and 20 both return Unit.
                return Unit.INSTANCE;
            }
            case 18: {
                // Boxed as a Float, so callers must cast to Float, not Double.
                return 48.0f;
            }
            case 17:
            case 16: {
                return null;
            }
            case 15: {
                // A new OkHttpClient on every call, each with its own connection pool and
                // dispatcher.
                return new OkHttpClient();
            }
            case 14: {
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 13: {
                // Stays null when the session method, its return type or a beginTransaction taking
                // (int, listener, int, CancellationSignal) is missing, or when any step throws.
                Method method = null;
                try {
                    final Method getThreadSessionMethod = ThreadSessionMethods.INSTANCE.getGetThreadSessionMethod();
                    if (getThreadSessionMethod != null) {
                        final Class<?> returnType = getThreadSessionMethod.getReturnType();
                        if (returnType != null) {
                            final Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Integer.TYPE;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = Integer.TYPE;
                            parameterTypes[3] = CancellationSignal.class;
                            method = returnType.getDeclaredMethod("beginTransaction", (Class<?>[])parameterTypes);
                        }
                    }
                }
                catch (Throwable e) {
                    // Hidden API lookup is best-effort; null means unavailable.
                }
                return method;
            }
            case 12: {
                Method getThreadSession = null;
                try {
                    final Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[])new Class[0]);
                    // Made accessible before it is returned so that callers can invoke it; any
                    // failure, including a missing method, yields null instead.
                    declaredMethod.setAccessible(true);
                    getThreadSession = declaredMethod;
                }
                catch (Throwable e) {
                    // Hidden API lookup is best-effort; null means unavailable.
                }
                return getThreadSession;
            }
            case 11: {
                // Read fresh on every call from private preferences (mode 0), and false until the
                // flag has been written.
                return Boolean.valueOf(MyApplication.companion.getAppContext().getSharedPreferences("install_attribution", 0).getBoolean("ad_campaign_install_detected", false));
            }
            case 9: {
                return FirebaseAnalytics.getInstance(MyApplication.companion.getAppContext());
            }
            case 8: {
                return Boolean.TRUE;
            }
            case 6: {
                // Holds the FirebaseMessaging class lock while fetching the instance for the
                // default FirebaseApp; FirebaseApp.getInstance() throws IllegalStateException if
                // that app is not initialized.
                synchronized (FirebaseMessaging.class) {
                    return FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                }
            }
            case 4: {
                return "initialStorefrontLoadTrackedCacheKey";
            }
            case 3: {
                return "storefrontCacheKey";
            }
            // Built nowhere: their bodies (Firebase component lookups and other
            // shipped objects) wait in src/unbuilt (ProviderFactoryUncalledParts).
            case 2:
            case 5:
            case 7:
            case 10:
                // The message carries the index, e.g. index 7 fails with "ProviderFactory case 7
                // is not in the build".
                throw new IllegalStateException("ProviderFactory case " + index + " is not in the build");
            case 1: {
                // The local sign-in manager. The shipped lambdas are the build's members of the same use:
                // ra2(28)/(29) the local CV values and photo, ck(19)/(20) the Firebase user id, ck(21) a
                // permanent user, lq2(5) the account write check; the step hooks are named in NAMES.md (s4j3).
                final SignInSnapshotStore cache = new SignInSnapshotStore(new File(MyApplication.companion.getAppContext().getNoBackupFilesDir(), "local_sign_in"), () -> localCvValues(), () -> AppServices.getNetworkClient().cacheFile(), AppServices.getPreferences());
                // Each supplier reads AppServices when it is called, not when the coordinator is
                // built, so later changes to the signed-in user are seen; the current-user-id
                // supplier is given both to the SyncCoordinator and to the coordinator itself.
                return new CvSaveCoordinator(AppServices.getTokenStore(), cache, new SyncCoordinator(AppServices.getFirestore(), AppServices.getAuthClient(), () -> AppServices.getCurrentUserId(), new DispatchFunction5(1)), () -> AppServices.getCurrentUserId(), () -> AppServices.isNonAnonymousUserSignedIn(), () -> Unit.INSTANCE, () -> { AppServices.getConfigDispatcher().logSignInStarted("local"); return Unit.INSTANCE; }, () -> { AppServices.fetchRequestConfig.setLoading(false); return Unit.INSTANCE; }, (request, continuation) -> { AppServices.getLogger().setActiveResumeId(request.getDestinationCvId()); return Unit.INSTANCE; }, continuation -> AppServices.getDispatcher().waitForLoaded(continuation), new RemoteConfigFetchAction(), () -> AppServices.getDispatcher().clearRecoveryState(null, true), (request, continuation) -> { cache.restore(request); return Unit.INSTANCE; });
            }
            case 0: {
                // requireNonNull turns a null preferences object into an immediate
                // NullPointerException rather than a later failure inside the store.
                return new PendingSignInStore(Objects.requireNonNull(MyApplication.companion.getAppContext().getSharedPreferences("pending_local_sign_in", 0)));
            }
        }
    }
}
