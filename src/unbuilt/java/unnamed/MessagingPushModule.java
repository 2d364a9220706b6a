/*
 * Push messaging module for the SDK. The constructor takes the default config, reuses a
 * MessagingPushStore registered in LogTags.overrides under its class name or else creates a new
 * one, and creates a scope. On initialize it starts live notification handling when configured,
 * requests the current device token, launches a coroutine in its own scope, and runs a
 * MainThreadCallback on the main thread. Each dependency is first looked up by class name in an
 * override map, with a new instance as the fallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class MessagingPushModule implements Module {
    static {
        new MessagingPushModuleCompanion(null);
    }
    public static volatile SdkInstance instance;

    public final MessagingPushModuleConfig config;
    public final MessagingPushStore store;
    public final SdkScope scope;

    public MessagingPushModule() {

        this.config = MessagingPushModuleConfig.Companion.default$messagingpush_release();

        LogTags LogTag_ = LogTags.LogTag;
        String MESSAGING_PUSH_STORE_KEY = MessagingPushStore.class.getName();
        MESSAGING_PUSH_STORE_KEY.getClass();

        // A value of another type under this key is treated as absent.
        Object moduleObject = ((ConcurrentHashMap) LogTag_.overrides).get(MESSAGING_PUSH_STORE_KEY);
        if (!(moduleObject instanceof MessagingPushStore)) {
            moduleObject = null;
        }

        MessagingPushStore cachedStore = (MessagingPushStore) moduleObject;
        if (cachedStore == null) {
            cachedStore = new MessagingPushStore();
        }

        this.store = cachedStore;

        this.scope = LogTag_.createScope();
    }

    public SdkModuleConfig getModuleConfig() {
        return this.config;
    }

    public String getModuleName() {
        return "MessagingPushFCM";
    }

    public void initialize() {
        DeviceTokenProvider tokenManager;

        // Live notification handling starts only when at least one live notification type is
        // configured.
        if (!((Collection) this.config.liveNotificationTypes).isEmpty()) {
            LogTags LogTag_ = LogTags.LogTag;
            String LIVE_NOTIFICATION_REGISTRAR_KEY = LiveNotificationRegistrar.class.getName();
            LIVE_NOTIFICATION_REGISTRAR_KEY.getClass();
            Object moduleObject = ((ConcurrentHashMap) LogTag_.overrides).get(LIVE_NOTIFICATION_REGISTRAR_KEY);
            LiveNotificationRegistrar liveNotificationRegistrar = (LiveNotificationRegistrar) (!(moduleObject instanceof LiveNotificationRegistrar) ? null : moduleObject);
            if (liveNotificationRegistrar == null) {
                // Without an override, a shared registrar is created under a lock on the instances
                // map; if putIfAbsent finds an entry another caller already stored, that entry is
                // used instead of the new one.
                synchronized ((ConcurrentHashMap) LogTag_.instances) {
                    String LIVE_NOTIFICATION_REGISTRAR_KEY2 = LiveNotificationRegistrar.class.getName();
                    LIVE_NOTIFICATION_REGISTRAR_KEY2.getClass();

                    ConcurrentHashMap moduleStore = (ConcurrentHashMap) LogTag_.instances;
                    Object registrarObject = moduleStore.get(LIVE_NOTIFICATION_REGISTRAR_KEY2);
                    if (registrarObject == null) {
                        registrarObject = new LiveNotificationRegistrar(StringResources.getDispatchers(LogTag_), StringResources.getEventBus(LogTag_));
                        Object existingRegistrar = moduleStore.putIfAbsent(LIVE_NOTIFICATION_REGISTRAR_KEY2, registrarObject);
                        if (existingRegistrar != null) {
                            registrarObject = existingRegistrar;
                        }
                    }
                    liveNotificationRegistrar = (LiveNotificationRegistrar) registrarObject;
                }
            }
            liveNotificationRegistrar.start();
        }
        LogTags LogTag_ = LogTags.LogTag;
        AndroidComponent moduleScope = LogTag_.getAndroid();
        String TOKEN_MANAGER_KEY = DeviceTokenProvider.class.getName();
        TOKEN_MANAGER_KEY.getClass();
        ConcurrentHashMap moduleStore2 = (ConcurrentHashMap) moduleScope.overrides;

        Object moduleObject2 = moduleStore2.get(TOKEN_MANAGER_KEY);
        if (!(moduleObject2 instanceof DeviceTokenProvider)) {
            moduleObject2 = null;
        }

        DeviceTokenProvider manager = (DeviceTokenProvider) moduleObject2;
        if (manager == null) {
            manager = new DeviceTokenProvider(moduleScope.getContext(), new ProviderFactory(23), new TokenSyncer(moduleScope.getContext(), new ProviderFactory(24), new ProviderFactory(25), StringResources.getLogger(LogTag_)), StringResources.getLogger(LogTag_));
        }

        tokenManager = manager;

        FallbackHolder callback = new FallbackHolder(1);
        ModuleConfig tokenLogger = tokenManager.logger;
        ((LoggerImpl) tokenLogger.delegate).log(LogLevel2.DEBUG, "Getting current device token from Firebase messaging on app launch", "Push", null);

        try {
            // When the provider is unavailable the callback gets null at once; otherwise a
            // TokenCompletionListener passes the token task's completion on to the callback.
            if (!tokenManager.isAvailable()) {
                callback.invoke(null);
            } else {
                tokenManager.tokenSource.getToken().addOnCompleteListener(new TokenCompletionListener(tokenManager, callback)).getClass();
            }

        } catch (Throwable error) {
            // A failure while requesting the token is logged and reported to the callback as null,
            // and initialize carries on.
            tokenLogger.error(error);
            callback.invoke(null);
        }
        SdkScope launchScope = this.scope;
        ModuleCoroutineBlock launchBlock = new ModuleCoroutineBlock(this, null, 1);

        // launchBlock is wrapped together with this module's scope and launched on that scope's
        // coroutine scope.
        ActivityHelper.launch(launchScope.coroutineScope, null, null, new ScopedCoroutineBlock(launchBlock, launchScope, null, 2), 3);
        MainThreadCallback resetCallback = new MainThreadCallback(this, 0);
        RunnableWrapper runnable = new RunnableWrapper(resetCallback, 5);
        // Runs the callback inline when already on the main looper and otherwise posts it to a
        // main-looper Handler, so it always runs on the main thread.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

}
