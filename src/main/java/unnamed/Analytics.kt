/*
 * Sends the app's analytics events. Most methods build a Bundle of parameters and pass it to
 * logEvent, which looks up the event name from a string resource and hands both to Firebase
 * Analytics. Some methods also feed the EventTracker through submit, or set Firebase user
 * properties and RevenueCat attributes. FirebaseAnalytics, the EventTracker and the
 * AttributionClient are each created lazily on first use, so constructing Analytics does no work.
 * checkAdCampaignInstall waits for an attribution callback and then publishes the stored
 * ad-campaign flag through installAttribution, which collectors can observe.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

class Analytics() {

    companion object {
        /**
         * Maps a section type to the label sent as ITEM_NAME. A null type, or any type not listed,
         * gives null, and Bundle.putString then stores a null value under that key rather than
         * leaving the key out.
         */
        @JvmStatic fun getMenuLabel(type: MenuType?) = when (type) {
            MenuType.CONTACT -> getLocalizedString(R.string.firebase_param_main_menu_contact_info)
            MenuType.INTRO -> getLocalizedString(R.string.firebase_param_main_menu_personal_statement)
            MenuType.CAREER -> getLocalizedString(R.string.firebase_param_main_menu_career)
            MenuType.EDUCATION -> getLocalizedString(R.string.firebase_param_main_menu_education)
            MenuType.SKILLS -> getLocalizedString(R.string.firebase_param_main_menu_key_skills)
            MenuType.PROJECTS -> getLocalizedString(R.string.firebase_param_main_menu_projects)
            MenuType.USER_NAMED -> getLocalizedString(R.string.firebase_param_main_menu_user_named)
            MenuType.INTERESTS -> getLocalizedString(R.string.firebase_param_main_menu_interests)
            MenuType.REFERENCES -> getLocalizedString(R.string.firebase_param_main_menu_references)
            else -> null
        }

        /**
         * Looks the string up through the application context, so the text follows that context's
         * current configuration, and an unknown id throws Resources.NotFoundException.
         */
        @JvmStatic fun getLocalizedString(id: Int): String {
            return MyApplication.companion.getAppContext().getString(id)
        }
    }

    @JvmField var scope: Job? = null
    /**
     * Not built until firebaseAnalytics is first read, and lazy's default synchronized mode
     * creates it once even when several threads read it at the same moment.
     */
    private val analyticsLazy = lazy { FirebaseAnalytics.getInstance(MyApplication.appContext) }

    val firebaseAnalytics: FirebaseAnalytics
        get() = analyticsLazy.value

    /**
     * Backs eventTracker; because it is public, callers can test isInitialized() without forcing
     * the tracker to be created.
     */
    val trackerLazy = lazy { EventTracker(MyApplication.appContext) }

    /**
     * Both flush methods pass the tracker call to submit instead of calling it directly, so
     * savePending and flush run as submitted tasks and not on the caller's stack.
     */
    fun flushPendingEvents() {
        eventTracker.submit { eventTracker.savePending() }
    }

    fun drainEventQueue() {
        eventTracker.submit { eventTracker.flush() }
    }

    fun enqueueEvent(action: Event) {
        // The action is handed to the tracker queue together with record, so it is recorded only
        // when that task runs.
        eventTracker.submit { eventTracker.record(action) }
    }


    /**
     * ITEM_NAME comes from getMenuLabel, so it is null for any section type that has no label.
     */
    fun logExamplesAssistantGenerated(type: MenuType) {
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_NAME,
            getMenuLabel(type)
        )
        logEvent(R.string.analysis_event_examples_assistant_generated, bundle)
    }


    fun logMainMenuClick(id: Int) {
        // Only the listed navigation ids map to a label. Any other id leaves resId null and
        // nothing is logged, so a menu item with no branch here is never tracked.
        val resId = when (id) {
            R.id.nav_contact -> R.string.firebase_param_main_menu_contact_info
            R.id.nav_intro -> R.string.firebase_param_main_menu_personal_statement
            R.id.nav_career -> R.string.firebase_param_main_menu_career
            R.id.nav_edu -> R.string.firebase_param_main_menu_education
            R.id.nav_key_skills -> R.string.firebase_param_main_menu_key_skills
            R.id.nav_projects -> R.string.firebase_param_main_menu_projects
            R.id.nav_user_named -> R.string.firebase_param_main_menu_user_named
            R.id.nav_interests -> R.string.firebase_param_main_menu_interests
            R.id.nav_references -> R.string.firebase_param_main_menu_references
            R.id.nav_view_cv -> R.string.firebase_param_main_menu_view_cv
            R.id.nav_resume_scan -> R.string.firebase_param_main_menu_resume_scan
            R.id.nav_hosted_pdf -> R.string.firebase_param_main_menu_resume_hosting
            R.id.nav_job_search -> R.string.firebase_param_main_menu_job_sites
            R.id.nav_resignation_letter -> R.string.firebase_param_main_menu_resignation_letter
            R.id.nav_download_cv -> R.string.firebase_param_main_menu_download_cv
            R.id.nav_share -> R.string.firebase_param_main_menu_share_app
            R.id.nav_settings -> R.string.firebase_param_main_menu_settings
            else -> null
        }
        if (resId != null) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getLocalizedString(resId))
            logEvent(R.string.analysis_event_main_menu_click, bundle)
        }
    }

    /**
     * Reports the view twice: to Firebase with the section label, and to the EventTracker by
     * resource id. It then sets the RevenueCat attribute used_ai_assistant to the text "true".
     */
    fun logAiAssistantResultViewed(type: MenuType) {
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_NAME,
            getMenuLabel(type)
        )
        logEvent(R.string.analysis_event_ai_assistant_result_viewed, bundle)
        eventTracker.trackEvent(R.string.analysis_event_ai_assistant_result_viewed)
        // Purchases.sharedInstance may only be used after RevenueCat is configured, so when it is
        // not, the attribute is skipped.
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.setAttributes(
                mapOf(
                    "used_ai_assistant" to true.toString()
                )
            )
        }
    }

    /**
     * Writes the same flag under the key resume_imported to a Firebase user property, to
     * ErrorReporter2 and, when configured, to RevenueCat. Firebase and RevenueCat receive it as
     * the text "true" or "false".
     */
    fun logResumeImported(imported: Boolean) {
        firebaseAnalytics.setUserProperty("resume_imported", imported.toString())
        ErrorReporter2.setBooleanKey("resume_imported", imported)
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.setAttributes(
                mapOf("resume_imported" to imported.toString())
            )
        }
    }

    fun logPostDownloadSharePromptAction(action: String?) {
        val bundle = Bundle()
        bundle.putString("action", action)
        logEvent(R.string.analysis_event_post_download_share_prompt_action, bundle)
    }

    /** The editor session ResumeSessionTracker opened for [source]. */
    fun logEditorEntryStarted(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        logEvent(R.string.analysis_event_editor_entry_started, bundle)
    }

    /**
     * elapsedMillis is sent unchanged as a long parameter; no rounding or unit change happens
     * here.
     */
    fun logEditorEntryReady(source: String, resumeKey: String, elapsedMillis: Long) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("resume_key", resumeKey)
        bundle.putLong("elapsed_ms", elapsedMillis)
        logEvent(R.string.analysis_event_editor_entry_ready, bundle)
    }

    /** The session ended before the editor was ready; [reason] is the tracker's end reason. */
    fun logEditorEntryExcluded(source: String, reason: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("reason", reason)
        logEvent(R.string.analysis_event_editor_entry_excluded, bundle)
    }

    /**
     * The literal key item_name is the same text as FirebaseAnalytics.Param.ITEM_NAME, which the
     * section-based methods use.
     */
    fun logItemEvent(resId: Int, itemName: String?) {
        val bundle = Bundle()
        bundle.putString("item_name", itemName)
        logEvent(resId, bundle)
    }

    /**
     * Nothing is logged when attemptId is null, so every stage that is logged carries an attempt
     * id. Any RuntimeException from resolving the name or from Firebase is swallowed and never
     * reaches the caller.
     */
    fun logCvDownloadStage(attemptId: String?, stage: String, outcome: String?) {
        if (attemptId == null) return
        val bundle = Bundle()
        bundle.putString("attempt_id", attemptId)
        bundle.putString("stage", stage)
        bundle.putString("outcome", outcome)
        try {
            logEvent(R.string.analysis_event_cv_download_stage, bundle)
        } catch (error: RuntimeException) {
            // Analytics failures are ignored
        }
    }

    fun logFirstSubstantiveCvContentSaved() {
        val eventKey = getLocalizedString(R.string.analysis_event_first_substantive_cv_content_saved)
        val markerPreferences = MyApplication.appContext
            .getSharedPreferences("installation_analytics", Context.MODE_PRIVATE)
        // The read and the write happen under a lock on the preferences object. Android returns
        // the same instance for a given name within a process, so two threads cannot both see
        // false and both log.
        val shouldLog = synchronized(markerPreferences) {
            if (markerPreferences.getBoolean(eventKey, false)) false else {
                // apply updates the in-memory values at once, so a later call in this process sees
                // true before the disk write finishes. Because the marker is set before logging,
                // the event is not retried if logEvent throws.
                markerPreferences.edit().putBoolean(eventKey, true).apply()
                true
            }
        }
        if (!shouldLog) return
        try {
            // The marker key is the event name itself.
            logEvent(R.string.analysis_event_first_substantive_cv_content_saved, null)
        } catch (error: RuntimeException) {
            // Analytics failures are ignored
        }
    }

    /** One step of the onboarding funnel was completed. */
    fun logFunnelStep(step: OnboardStep) {
        val bundle = Bundle()
        bundle.putString("step", step.name)
        logEvent(R.string.analysis_event_onboarding_funnel_step, bundle)
    }

    /** Tells the event tracker that an onboarding screen is shown. */
    fun trackScreen(screen: AddRemoteConfigTarget) {
        // The Event is built inside the submitted task from the screen's name in lowercase; for
        // example, a name WELCOME is recorded as welcome.
        eventTracker.submit { eventTracker.record(Event(screen.name.lowercase(), 1)) }
    }

    /** The onboarding questionnaire reached its last step. */
    fun logOnboardingCompleted(completed: Boolean) {
        // completed is stored with putBoolean rather than as text, unlike the flags sent to
        // RevenueCat.
        val bundle = Bundle()
        bundle.putBoolean("completed", completed)
        logEvent(R.string.analysis_event_onboarding_completed, bundle)
    }

    /**
     * Failure handling matches logCvDownloadStage: any RuntimeException from logEvent is dropped,
     * and a null tool is still logged.
     */
    fun logJobSearchTool(tool: String?) {
        val bundle = Bundle()
        bundle.putString("tool", tool)
        try {
            logEvent(R.string.analysis_event_job_search_tool_used, bundle)
        } catch (error: RuntimeException) {
            // Analytics failures are ignored
        }
    }

    fun logSignInStarted(flow: String?) {
        val bundle = Bundle()
        bundle.putString("flow", flow)
        logEvent(R.string.analysis_event_sign_in_started, bundle)
    }

    fun logSignInResult(flow: String?, stage: String?, outcome: String?) {
        val bundle = Bundle()
        bundle.putString("flow", flow)
        bundle.putString("stage", stage)
        bundle.putString("outcome", outcome)
        logEvent(R.string.analysis_event_sign_in_result, bundle)
    }

    /**
     * Every Firebase event goes through here. The name is looked up from the resource at call
     * time, and a null bundle logs the event with no parameters.
     */
    fun logEvent(stringId: Int, bundle: Bundle?) {
        firebaseAnalytics.logEvent(
            getLocalizedString(stringId),
            bundle
        )
    }

    /**
     * Forwards only the five known rewrite event names; any other name returns before anything is
     * logged.
     */
    fun logAiRewriteEvent(eventName: String, bundle: Bundle) {
        val resId = when (eventName) {
            "ai_rewrite_requested" ->
                R.string.analysis_event_ai_rewrite_requested
            "ai_rewrite_displayed" ->
                R.string.analysis_event_ai_rewrite_displayed
            "ai_rewrite_applied" ->
                R.string.analysis_event_ai_rewrite_applied
            "ai_rewrite_undone" ->
                R.string.analysis_event_ai_rewrite_undone
            "ai_rewrite_completed" ->
                R.string.analysis_event_ai_rewrite_completed
            else -> return
        }

        // Only keys on these two allow-lists are copied into safeBundle, so any other key in the
        // incoming bundle is dropped.
        val stringParams = setOf(
            "request_id",
            "rewrite_id",
            "experiment_id",
            "variant",
            "assignment_version",
            "prompt_version",
            "prompt_hash",
            "settings_version",
            "section",
            "cv_language",
            "ui_language",
            "ui_flow",
            "platform",
            "app_version",
            "outcome"
        )
        val intParams = setOf(
            "build_number",
            "schema_version",
            "timeout_ms",
            "elapsed_ms"
        )

        val safeBundle = Bundle()
        // String values longer than 100 characters are left out
        stringParams.forEach { key ->
            bundle.getString(key)?.takeIf { it.length <= 100 }?.let { safeBundle.putString(key, it) }
        }
        // containsKey keeps absent keys absent instead of adding them with a value.
        intParams.forEach { key ->
            if (bundle.containsKey(key)) {
                safeBundle.putLong(key, bundle.getLong(key))
            }
        }
        logEvent(resId, safeBundle)
    }

    /**
     * Records how long a named call took next to its timeout. For example, an elapsed time of 1200
     * and a timeout of 3000 are both sent as long values.
     */
    fun logFunctionCallCompleted(
        elapsedMs: Long,
        timeoutMs: Long,
        functionName: String,
        requestOrigin: String,
        outcome: String
    ) {
        val bundle = Bundle()
        bundle.putString("function_name", functionName)
        bundle.putString("request_origin", requestOrigin)
        bundle.putString("outcome", outcome)
        bundle.putLong("elapsed_ms", elapsedMs)
        bundle.putLong("timeout_ms", timeoutMs)
        logEvent(R.string.analysis_event_function_call_completed, bundle)
    }


    /**
     * The first read creates the tracker, and every tracker method in this class then uses that
     * single instance.
     */
    val eventTracker: EventTracker
        get() = trackerLazy.value

    private val lazyDelegate = lazy { LifecycleObserverImpl() }

    /**
     * The client is given this Analytics instance and is built only when checkAdCampaignInstall
     * first reads shared.
     */
    private val attributionLazy = lazy { AttributionClient(this) }
    private val shared: AttributionClient
        get() = attributionLazy.value

    // Waits up to 3 seconds for install attribution, then reads the stored flag
    suspend fun checkAdCampaignInstall(): Boolean {
        // If no callback arrives within 3000 ms, withTimeout cancels the wait, the cancellation
        // handler detaches the listener, and TimeoutCancellationException is thrown from this
        // function, so on that path the flag below is not read.
        withTimeout(3000) {
            suspendCancellableCoroutine<Unit> { cont ->
                val internalListener = object : DetachListener {
                    override fun detach() {
                        shared.detachAttributionListener()
                    }
                }
                val listener = object : AttributionListener {

                    // Success and failure are handled the same way: each only ends the wait, and
                    // the result itself is read from preferences afterwards.
                    override fun onAttributionSuccess(result: AttributionResult) {
                        internalListener.detach()
                        cont.resume(Unit)
                    }

                    override fun onAttributionFailure(error: Throwable) {
                        internalListener.detach()
                        cont.resume(Unit)
                    }
                }
                shared.registerAttributionListener(listener, internalListener)
                cont.invokeOnCancellation { internalListener.detach() }
            }
        }
        // Reads the same key that installAttribution was seeded from, then pushes the value into
        // the flow so collectors see the refreshed flag.
        val detected = MyApplication.appContext
            .getSharedPreferences("install_attribution", Context.MODE_PRIVATE)
            .getBoolean("ad_campaign_install_detected", false)
        installAttribution.value = detected
        return detected
    }

    /**
     * Whether this install came from an ad campaign: the stored flag, refreshed by each
     * checkAdCampaignInstall. CvAssistantGate follows it.
     */
    val installAttribution: MutableStateFlow<Boolean> by lazy {
        // Seeded on first access from the stored flag, so it holds false until that key has been
        // written as true.
        MutableStateFlow(
            MyApplication.appContext
                .getSharedPreferences("install_attribution", Context.MODE_PRIVATE)
                .getBoolean("ad_campaign_install_detected", false)
        )
    }
}
