/*
 * A public facade over the mobile ads SDK. Most calls fetch the shared SdkComponentImpl from
 * SdkComponentHolder, then either read or write one of its stores or launch a task on an SDK
 * coroutine scope and return at once. initialize must come first: it creates the component under a
 * lock, stores the configuration and starts the initialization task, and only then sets the shared
 * initialized flag. stop clears that flag and marks the holder stopped. Signal generation picks a
 * component builder by request type; the suspending variant waits for the core's initialization
 * job first. The status query falls back to a fixed not-started entry when the component was never
 * created.
 */
package unnamed

import ads_mobile_sdk.AdConfiguration
import ads_mobile_sdk.AdEventReporter
import ads_mobile_sdk.AdapterRegistry
import ads_mobile_sdk.AppSettings
import ads_mobile_sdk.ApplicationTask
import ads_mobile_sdk.BridgeSettings
import ads_mobile_sdk.CachedProvider
import ads_mobile_sdk.ClickHandler
import ads_mobile_sdk.ComponentFactory
import ads_mobile_sdk.ContentUrlResolver
import ads_mobile_sdk.CoreActivityTask
import ads_mobile_sdk.CoreArgumentTask
import ads_mobile_sdk.CustomTabsManager
import ads_mobile_sdk.CustomTabsTask
import ads_mobile_sdk.DefaultSignalComponentBuilder
import ads_mobile_sdk.GestureTracker
import ads_mobile_sdk.InitializationConfigHolder
import ads_mobile_sdk.InitializationTask
import ads_mobile_sdk.JavascriptBridge
import ads_mobile_sdk.NamedThreadFactory
import ads_mobile_sdk.PublisherIdStore
import ads_mobile_sdk.RequestConfigurationStore
import ads_mobile_sdk.ScopedTask
import ads_mobile_sdk.SdkComponentHolder
import ads_mobile_sdk.SdkComponentImpl
import ads_mobile_sdk.SdkCore
import ads_mobile_sdk.SdkCoroutines
import ads_mobile_sdk.SdkExecutor
import ads_mobile_sdk.SdkLog
import ads_mobile_sdk.SignalCollector
import ads_mobile_sdk.SignalComponent
import ads_mobile_sdk.SuccessResult
import ads_mobile_sdk.TypedSignalComponentBuilder
import ads_mobile_sdk.VersionData
import ads_mobile_sdk.VersionDataHolder
import ads_mobile_sdk.WebViewRegistrar
import ads_mobile_sdk.WebViewSetup
import android.app.Activity
import android.app.Application
import android.content.Context
import android.webkit.WebView
import java.io.IOException
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsSdkFacade private constructor() {

    /**
     * The marker value is ignored; this only delegates to the private no-argument constructor.
     */
    constructor(marker: Int) : this()

    companion object {

        // The builder is chosen by request type: PrimarySignalRequest and SecondarySignalRequest
        // each get a TypedSignalComponentBuilder with its own code and a cast request, and
        // anything else gets the default builder. Each builder draws on the component's shared
        // signalDependencies. The chain then binds the request, session, configuration and scope
        // before build.
        private fun buildSignalComponent(request: SignalRequest): SignalComponent {
            var victim: SignalComponentBuilder
            if (request is PrimarySignalRequest) {
                val component = SdkComponentHolder.component() as SdkComponentImpl
                victim = TypedSignalComponentBuilder(component.signalDependencies, 1).apply { typedRequest = request as PrimaryRequest }
            } else if (request is SecondarySignalRequest) {
                val component = SdkComponentHolder.component() as SdkComponentImpl
                victim = TypedSignalComponentBuilder(component.signalDependencies, 2).apply { typedRequest = request as SecondaryRequest }
            } else {
                val component = SdkComponentHolder.component() as SdkComponentImpl
                victim = DefaultSignalComponentBuilder(component.signalDependencies)
            }
            return victim.bindRequest(request).bindSignalRequest(request).bindSession().bindConfiguration().bindScope().build()
        }

        @JvmStatic
        fun stopFacade(facade: AdsSdkFacade) {
            facade.stop()
        }
    }

    /**
     * Does nothing unless initialized. The flag is cleared under the same lock that initialize and
     * isInitialized use. The shutdown task is launched only when the core's flag allows it, while
     * stopped is set either way.
     */
    private fun stop() {
        if (isInitialized()) {
            synchronized(InitializationState.lock) { InitializationState.initialized = false }
            val core = (SdkComponentHolder.component() as SdkComponentImpl).sdkCore.get() as SdkCore
            if (core.flags.isShutdownEnabled()) {
                SdkCoroutines.launch(core.scope, null, CoreTask(core, null, 18), 3)
            }
            SdkComponentHolder.stopped = true
        }
    }

    /**
     * Reads the flag under InitializationState.lock, so it sees the latest value written by
     * initialize or stop.
     */
    fun isInitialized(): Boolean {
        return synchronized(InitializationState.lock) { InitializationState.initialized }
    }

    suspend fun generateSignal(request: SignalRequest): Any {
        (SdkComponentHolder.component() as SdkComponentImpl).sdkCore.get()
        if (request is SecondarySignalRequest) {
            throw NullPointerException()
        }
        SuccessResult(Unit)
        val core = (SdkComponentHolder.component() as SdkComponentImpl).sdkCore.get() as SdkCore
        // Suspends until the core's initialization job completes, so the signal component is built
        // only against a core that is ready. The result is whatever ScopedTask produces on the
        // background dispatcher.
        core.initializationJob.join()
        val signalComponent = buildSignalComponent(request)
        return withContext(signalComponent.dispatchers.background(), ScopedTask(signalComponent, null, 10))
    }

    /**
     * The callback variant does not join the initialization job here. It wraps a SignalTask in a
     * CoreArgumentTask, launches it on the core scope and returns immediately.
     */
    fun generateSignal(request: SignalRequest, action: Action) {
        (SdkComponentHolder.component() as SdkComponentImpl).sdkCore.get()
        if (request is SecondarySignalRequest) {
            throw NullPointerException()
        }
        SuccessResult(Unit)
        val component = SdkComponentHolder.component()
        val signalComponent = buildSignalComponent(request)
        val core = (component as SdkComponentImpl).sdkCore.get() as SdkCore
        val signalTask = SignalTask(signalComponent, null, 1)
        val task = CoreArgumentTask(core, signalTask, null, 13)
        SdkCoroutines.launch(core.scope, null, task, 3)
    }

    /**
     * If the lazy component exists, the status is fetched through Closeables.blockingGet with a
     * StatusTask. Otherwise no SDK work has started, so a fixed status is built: one entry under
     * the MobileAds class name with state NOT_STARTED and a message asking for initialize.
     */
    fun getInitializationStatus(): InitializationStatus {
        if (SdkComponentHolder.lazyComponent.isInitialized()) {
            val task = StatusTask(2, null, 5)
            return Closeables.blockingGet(EmptyCoroutineContext, task) as InitializationStatus
        } else {
            val adapters: List<*> = AdapterRegistry.entries
            val status = DefaultInitializationStatus(
                Collections.singletonMap(
                    "com.google.android.libraries.ads.mobile.sdk.MobileAds",
                    AdapterStatus.create(AdapterState.NOT_STARTED, "The Google Mobile Ads SDK has not started initializing, please call MobileAds.initialize.", 4)
                )
            )
            return status
        }
    }

    fun getRequestConfiguration(): RequestConfiguration {
        // Reads the same store that initialize and setRequestConfiguration write.
        val component = SdkComponentHolder.component() as SdkComponentImpl
        return (component.requestConfigurationStore.get() as RequestConfigurationStore).requestConfiguration
    }

    /**
     * Reads VersionDataHolder.current rather than the component, so it works even before
     * initialize.
     */
    fun getVersion(): VersionInfo {
        val versionData: VersionData = VersionDataHolder.current
        return VersionInfo(versionData.majorVersion, versionData.minorVersion, versionData.microVersion)
    }

    fun initialize(context: Context, routeTablet: RouteTablet) {
        initialize(context = context, routeTablet = routeTablet, listener = null)
    }

    /**
     * Proceeds only when the application context is an Application; otherwise it reports an
     * invalid argument and changes no state.
     */
    fun initialize(context: Context, routeTablet: RouteTablet, listener: AdapterInitializationListener?) {
        val application = context.applicationContext
        if (application is Application) {
            // compareAndSet lets only the first caller launch WebView setup, so repeated
            // initialize calls never start it twice.
            if (SdkComponentHolder.webViewSetupStarted.compareAndSet(false, true)) {
                val setupFlags = WebViewSetup.flags
                val zero = Duration.ZERO
                val threadFactory = NamedThreadFactory("WebView")
                // Core and maximum size are both 1, keep-alive is zero seconds and the queue is
                // unbounded, so setup work runs one task at a time on a single thread named by the
                // WebView factory.
                val executor = ThreadPoolExecutor(1, 1, zero.toLong(DurationUnit.SECONDS), TimeUnit.SECONDS, LinkedBlockingQueue(), threadFactory)
                val executorDispatcher = SdkExecutor(executor)
                val task = ApplicationTask(application, null, 23)
                CoroutineResults.scopeOf(ExecutorDispatcher(executorDispatcher)).launch(block = task)
            }

            // Resets the stopped marker that stop sets, so the component is treated as active
            // again.
            SdkComponentHolder.stopped = false
            val holder = SdkComponentHolder.lazyComponent
            val factory = ComponentFactory(5, context, application)
            // Creates the component under the holder's monitor. The first caller builds it with
            // the factory; later or concurrent callers get the same instance. For example, two
            // threads calling initialize together share one component.
            val component = synchronized(holder) {
                var value = holder.value
                if (value == null) {
                    value = factory.invoke()
                    holder.value = value
                }
                value
            }
            val componentImpl = component as SdkComponentImpl
            val configHolder = componentImpl.initializationConfigHolder.get() as InitializationConfigHolder
            // Both the configuration and the request configuration are overwritten on every call,
            // so the latest routeTablet wins over any earlier setRequestConfiguration.
            configHolder.config = routeTablet
            val store = componentImpl.requestConfigurationStore.get() as RequestConfigurationStore
            store.requestConfiguration = routeTablet.requestConfiguration
            val core = componentImpl.sdkCore.get() as SdkCore
            val task = InitializationTask(core, listener, null, 0)
            FileSources.start(task)

            // Set last, after the component, configuration and initialization task are in place,
            // so isInitialized turns true only once those steps have run.
            synchronized(InitializationState.lock) { InitializationState.initialized = true }
        } else {
            ErrorReporter.invalidArgument("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.")
        }
    }

    fun initializeAdapters(config: AdapterInitializationConfig) {
        throw NullPointerException()
    }

    fun initializeAdapters(config: AdapterInitializationConfig, listener: AdapterInitializationListener?) {
        throw NullPointerException()
    }

    /**
     * Returns at once; the inspector task runs on the core scope with the listener as its
     * argument.
     */
    fun openAdInspector(listener: AdInspectorListener) {
        val component = SdkComponentHolder.component() as SdkComponentImpl
        val core = component.sdkCore.get() as SdkCore
        val task = CoreArgumentTask(core, listener, null, 6)
        SdkCoroutines.launch(core.scope, null, task, 3)
    }

    /**
     * The activity and adUnitId are handed to a CoreActivityTask that runs on the core scope; this
     * call does not wait for it.
     */
    fun openDebugMenu(activity: Activity, adUnitId: String) {
        val component = SdkComponentHolder.component() as SdkComponentImpl
        val core = component.sdkCore.get() as SdkCore
        val task = CoreActivityTask(core, activity, adUnitId, null, 8)
        SdkCoroutines.launch(core.scope, null, task, 3)
    }

    /**
     * Returns true once the option is persisted. An IOException is logged and turned into false;
     * other exceptions are not caught.
     */
    fun putPublisherFirstPartyIdEnabled(enabled: Boolean): Boolean {
        val component = SdkComponentHolder.component() as SdkComponentImpl
        val settings = component.appSettings.get() as AppSettings
        return try {
            PublisherIdStore.from(settings.context).setEnabled(enabled)
            true
        } catch (e: IOException) {
            settings.logger.log("Failed to persist the publisher first party id option", e)
            false
        }
    }

    fun registerCustomTabsSession(client: TabsClient, origin: String, callback: TabsCallback?): CallbackSender? {
        // A blank origin is rejected before the component is touched, leaving the manager
        // unchanged.
        if (origin.isBlank()) {
            SdkLog.logError("Custom tabs origin can not be blank.", null)
            return null
        }
        val component = SdkComponentHolder.component() as SdkComponentImpl
        val manager = component.customTabsManager.get() as CustomTabsManager

        // The CustomTabsTask is launched before the lock is taken, so it may run concurrently with
        // the updates below.
        SdkCoroutines.launch(manager.scope, null, CustomTabsTask(manager, null, 2), 3)
        // Under the manager's lock, the origin is replaced, validation is reset, any pending job
        // is cancelled and the callback is stored. A new session is stored only when it is
        // non-null, but it is returned either way.
        synchronized(manager.lock) {
            if (!origin.isBlank()) {
                manager.origin = origin
                manager.validated = false
                val pendingJob = manager.pendingJob
                if (pendingJob != null) {
                    pendingJob.cancel(null)
                }

                manager.callback = callback
                val session = client.createSession(manager)
                if (session != null) {
                    manager.session = session
                }
                return session
            }
        }
        return null
    }

    /**
     * Counts the registration, then builds a JavascriptBridge from the bridge factory's providers:
     * scope and signal collector come from cached providers, everything else from instance
     * providers.
     */
    fun registerWebView(webView: WebView) {
        val component = SdkComponentHolder.component() as SdkComponentImpl
        val registrar = component.webViewRegistrar.get() as WebViewRegistrar
        SdkCoroutines.launch(registrar.scope, null, ScopedTask(registrar, null, 9), 3)
        registrar.stats.registeredWebViews.incrementAndGet()
        val dependencies = registrar.bridgeFactory.dependencies
        val scope = (dependencies.scopeProvider as CachedProvider).get() as CoroutineScope
        val context = (dependencies.contextProvider as InstanceProvider).get() as CoroutineContext
        val eventReporter = (dependencies.eventReporterProvider as InstanceProvider).get() as AdEventReporter
        val configuration = (dependencies.configurationProvider as InstanceProvider).get() as AdConfiguration
        val collector = (dependencies.collectorProvider as CachedProvider).get() as SignalCollector
        val clickHandler = (dependencies.clickHandlerProvider as InstanceProvider).get() as ClickHandler
        val gestureTracker = (dependencies.gestureTrackerProvider as InstanceProvider).get() as GestureTracker
        val urlResolver = (dependencies.urlResolverProvider as InstanceProvider).get() as ContentUrlResolver
        val bridgeSettings = (dependencies.settingsProvider as InstanceProvider).get() as BridgeSettings
        val bridge = JavascriptBridge(webView, scope, context, eventReporter, configuration, collector, clickHandler, gestureTracker, urlResolver, bridgeSettings)
        // Page scripts in this WebView reach the bridge as the global object gmaSdk.
        webView.addJavascriptInterface(bridge, "gmaSdk")
    }

    /**
     * Replaces the stored configuration. A later initialize overwrites it again with routeTablet's
     * request configuration.
     */
    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {
        val component = SdkComponentHolder.component() as SdkComponentImpl
        val store = component.requestConfigurationStore.get() as RequestConfigurationStore

        store.requestConfiguration = requestConfiguration
    }

    fun setUserControlledAppVolume(volume: Float) {
        // The range check is inclusive. 0 and 1 are accepted while 1.5 is rejected, and NaN fails
        // both comparisons, so it is rejected too.
        if (!(0f <= volume && volume <= 1f)) {
            val sb = StringBuilder()
            sb.append("App volume: ")
            sb.append(volume)
            sb.append(" is not in the range [0, 1]")
            Logger2.invalidArgument(sb.toString())
        } else {
            val component = SdkComponentHolder.component() as SdkComponentImpl
            val settings = component.appSettings.get() as AppSettings
            settings.appVolume = volume
        }
    }

    fun setUserMutedApp(muted: Boolean) {
        val component = SdkComponentHolder.component() as SdkComponentImpl
        val settings = component.appSettings.get() as AppSettings
        // Stored directly on the shared AppSettings, with no validation.
        settings.appMuted = muted
    }
}
