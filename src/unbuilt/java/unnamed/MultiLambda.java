/*
 * Single Function0 class whose invoke runs one of many unrelated zero-argument bodies picked by
 * kind, each casting target to the type that body needs. The bodies build cache key strings, post
 * runnables to executors, report unsupported credential operations, manage cache directories,
 * parse JSON payloads, clear prefixed preferences and read state values. Passing a target of the
 * wrong type for a kind throws ClassCastException when invoke runs.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Lambda;

import com.revenuecat.purchases.LogLevel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiLambda extends Lambda implements Function0 {
    /**
     * Receiver or captured value for the selected body; its runtime type must match the cast in
     * that kind's branch.
     */
    public final Object target;
    public final int kind;

    public MultiLambda(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * The second target argument is ignored; only kind and the first target are stored.
     */
    public MultiLambda(int kind, Object target, Object target2) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    // Each kind is a separate lambda body sharing this class.
    @Override
    public final Object invoke() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                // Appends ".amazon.tokens" to the device cache's base key; kind 22 builds
                // ".subscriberAttributes" the same way.
                return ((CacheKeyBuilder) target).deviceCache.baseKey() + ".amazon.tokens";
            case 1:
                ValueSource2 valueSource = (ValueSource2) target;
                Object c = valueSource.currentState();
                EnterExitPhase postExit = EnterExitPhase.PostExit;
                // Autoboxed to Boolean; true only when both the current and the target state are
                // PostExit.
                return c == postExit && valueSource.targetState.getValue() == postExit;
            case 2:
                throw null;
            case 3:
                return ConfigMap.hasher().computeHash(((ConfigMap) target).data);
            case 4:
                DeferredTaskHost taskHost = (DeferredTaskHost) target;
                Executor hostExecutor = taskHost.getExecutor();
                // Posts the host's work to its executor as DispatchRunnable2 kind 14 instead of
                // running it on the calling thread; kinds 5 and 10 do the same with kinds 15 and
                // 16.
                hostExecutor.execute(new DispatchRunnable2(taskHost, 14));
                return Unit.INSTANCE;
            case 5:
                LateExecutorHost executorHost = (LateExecutorHost) target;
                Executor executor = executorHost.executor;
                // executor is a Kotlin late-initialized property; reading it before it is assigned
                // throws UninitializedPropertyAccessException.
                if (executor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("executor");
                    throw null;
                }
                executor.execute(new DispatchRunnable2(executorHost, 15));
                return Unit.INSTANCE;
            case 6:
                LateExecutorWorker executorWorker = (LateExecutorWorker) target;
                Executor executor2 = executorWorker.executor;
                if (executor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("executor");
                    throw null;
                }
                executor2.execute(new WorkerRunnable(executorWorker, 1));
                return Unit.INSTANCE;
            // Kinds 7 to 9 tell the matching callback that credential manager is unsupported, each
            // with its own error type.
            case 7:
                ((CallbackAdapter2) target).onError(new ClearCredentialError("Your device doesn't support credential manager", "androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION"));
                return Unit.INSTANCE;
            case 8:
                ((CreateCallbackAdapter) target).onError(new CreateCredentialError("Your device doesn't support credential manager", "androidx.credentials.TYPE_CREATE_CREDENTIAL_UNSUPPORTED_EXCEPTION"));
                return Unit.INSTANCE;
            case 9:
                ((GetCallbackAdapter) target).onError(new GetCredentialError("Your device doesn't support credential manager"));
                return Unit.INSTANCE;
            case 10:
                ExecutorOwner executorOwner = (ExecutorOwner) target;
                Executor ownerExecutor = executorOwner.getExecutor();
                ownerExecutor.execute(new DispatchRunnable2(executorOwner, 16));
                return Unit.INSTANCE;
            case 11:
                ((PreviewListener) target).onCustomerInfo(CustomerInfoFactory.INSTANCE.createPreviewCustomerInfo$purchases_defaultsRelease());
                return Unit.INSTANCE;
            case 12:
                // target must wrap a RevenueCatManager whose identity manager has already been
                // set.
                IdentityManager identityManager = ((RevenueCatManager) ((ManagerHandle) target).manager).identityManager;
                if (identityManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("identity");
                    throw null;
                }
                // When the mutex is held, only shouldRetry is set; otherwise a refresh is
                // scheduled right away.
                if (identityManager.mutex.isLocked()) {
                    identityManager.shouldRetry = true;
                } else {
                    identityManager.scheduleRefresh();
                }
                return Unit.INSTANCE;
            case 13:
                CacheDirProvider dirProvider = (CacheDirProvider) target;
                File file = new File(dirProvider.context.getCacheDir(), dirProvider.directoryName);
                if (!file.exists()) {
                    // The File is returned whether or not mkdirs succeeds.
                    file.mkdirs();
                }
                return file;
            case 14:
                LogLevel logLevel = LogLevel.VERBOSE;
                // Logs only when the configured level is VERBOSE or earlier in enum order; the
                // file is deleted either way.
                if (LogConfig.level.compareTo(logLevel) <= 0) {
                    String levelName = logLevel.name();
                    Log.v("[Purchases] - ".concat(levelName), "Diagnostics collection disabled. Deleting the diagnostics file.");
                }
                ((DiagnosticsTracker) target).fileHandler.deleteFile();
                return Unit.INSTANCE;
            case 15:
                File cacheDir = ((Context) ((ContextHolder) target).context).getCacheDir();
                // getCacheDir can return null, in which case no font directory is returned.
                if (cacheDir != null) {
                    return new File(cacheDir, "rc_paywall_fonts");
                }
                return null;
            case 16:
                String payload = ((ApiResponse) target).payload;
                // A blank payload such as "  " is treated as absent and yields an empty
                // JSONObject.
                if (StringsKt.isBlank(payload)) {
                    payload = null;
                }
                if (payload == null) {
                    return new JSONObject();
                }
                JSONObject parsed = null;
                try {
                    parsed = new JSONObject(payload);
                } catch (JSONException e) {
                    String message = "Failed to parse payload as JSON: ".concat(payload);
                    Log.e("[Purchases] - ERROR", message, e);
                }
                return parsed == null ? new JSONObject() : parsed;
            case 17:
                // True when the current zoom scale is above 1.0; for example, 1.5 gives true and
                // exactly 1.0 gives false.
                return Boolean.valueOf(((ZoomState) ((KeyboardZoomController) target).host.current()).transform.scale > 1.0f);
            case 18:
                PrefixedPreferences prefixedPreferences = ((PreferencesCleaner) target).store;
                // Holding the store's lock keeps the key scan and removals from interleaving with
                // other code that synchronizes on the same store.
                synchronized (prefixedPreferences) {
                    SharedPreferences.Editor editor = prefixedPreferences.preferences.edit();
                    for (String key : prefixedPreferences.preferences.getAll().keySet()) {
                        // Removes only keys that begin with keyPrefix; null keys are skipped.
                        if (key != null && StringMatchers.startsWith(key, prefixedPreferences.keyPrefix, false)) {
                            editor.remove(key);
                        }
                    }
                    // apply writes all queued removals once, asynchronously.
                    editor.apply();
                }
                return Unit.INSTANCE;
            case 19:
                // Unboxes any Number to float; for example, Integer 3 becomes 3.0f.
                return Float.valueOf(((Number) ((ValueHolder) target).getValue()).floatValue());
            case 20:
                Mapper mapper = (Mapper) target;
                if (mapper != null) {
                    // A null mapper is skipped; otherwise it receives NoValue.INSTANCE.
                    mapper.invoke(NoValue.INSTANCE);
                }
                return Unit.INSTANCE;
            case 21:
                return new ByteArrayHolder((byte[]) target);
            case 22:
                return ((CacheKeyBuilder) target).deviceCache.baseKey() + ".subscriberAttributes";
            case 23:
                return ((ads_mobile_sdk.oq) ((AdResponseSource) target)).getResponseInfo();
            // Any other kind returns target itself, cast to ResultValue.
            default:
                return (ResultValue) target;
        }
    }
}
