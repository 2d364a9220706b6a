/*
 * Turns app actions into analytics events: most log methods build a Bundle of parameters and pass
 * it to logEvent, which resolves the event name from a string resource and sends it to
 * FirebaseAnalytics. Menu sections get labels through getMenuLabel or a resource-id mapping, and
 * AI payloads are filtered against fixed key sets before sending. FirebaseAnalytics and the remote
 * config client are created lazily on first use and then shared by all calls on one instance.
 * Remote config work goes through the client's enqueue, and a few methods also set user properties
 * on other sinks.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.withTimeoutOrNull
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

class AnalyticsLogger {

    companion object {
        /**
         * Maps each MenuType to its label string. The when has no else branch, so adding a
         * MenuType constant stops compilation until a label is added here. logAiAssistantEntry,
         * logAiAssistantResult and logExamplesAssistant all use it.
         */
        internal fun getMenuLabel(menuType: MenuType): String{
            return when(menuType){
                MenuType.CONTACT -> getLocalisedString(R.string.firebase_param_main_menu_contact_info)
                MenuType.INTRO -> getLocalisedString(R.string.firebase_param_main_menu_personal_statement)
                MenuType.CAREER -> getLocalisedString(R.string.firebase_param_main_menu_career)
                MenuType.EDUCATION -> getLocalisedString(R.string.firebase_param_main_menu_education)
                MenuType.SKILLS -> getLocalisedString(R.string.firebase_param_main_menu_key_skills)
                MenuType.PROJECTS -> getLocalisedString(R.string.firebase_param_main_menu_projects)
                MenuType.USER_NAMED -> getLocalisedString(R.string.firebase_param_main_menu_user_named)
                MenuType.INTERESTS -> getLocalisedString(R.string.firebase_param_main_menu_interests)
                MenuType.REFERENCES -> getLocalisedString(R.string.firebase_param_main_menu_references)
            }
        }

        /**
         * All labels and event names pass through here, so they are whatever the application's
         * string resources resolve to at call time.
         */
        private fun getLocalisedString(res: Int): String = MyApplication.instance.getStringResource(res)
    }

    var preferenceHolder: PreferenceStore? = null
    /**
     * Obtained on first access, not at construction, so creating an AnalyticsLogger touches no
     * Firebase code. Later calls reuse the same instance.
     */
    private val analyticsHolder = lazy { (FirebaseAnalytics.getInstance(MyApplication.instance.getAppContext()) as FirebaseAnalytics) }
    private val remoteConfigHolder = lazy { (RemoteConfigClient.Companion.instance) }
    private val thirdPartyHolder = lazy { (ThirdPartyAnalytics.Companion.instance) }
    private val configHolder = lazy {
        RemoteConfigClient.Companion.Config(
            firebaseAnalytics = getFirebaseAnalytics(),
            remoteConfig = getRemoteConfig(),
            thirdPartyList = listOf(thirdPartyHolder)
        )
    }

    private fun getFirebaseAnalytics(): FirebaseAnalytics{
        return analyticsHolder.value
    }

    private fun getRemoteConfig(): RemoteConfigClient{
        return remoteConfigHolder.value
    }

    /**
     * Queues activate() on the remote config client instead of calling it directly.
     * refreshRemoteConfig and addRemoteConfigListener use the same enqueue path on the same
     * client.
     */
    internal fun activateRemoteConfig(){
        getRemoteConfig().apply {
            enqueue { activate() }
        }
    }

    /**
     * The return value of isAdCampaignInstall is discarded. The result always comes from the
     * stored preference, whether that call completed or hit the timeout, and is false if the flag
     * was never written.
     */
    suspend fun checkAdCampaignInstall(): Boolean {
        // Waits up to 3 seconds before reading the stored flag
        withTimeoutOrNull(3000L) {
            AdCampaignAttribution.isAdCampaignInstall(MyApplication.instance.getAppContext())
        }
        return MyApplication.instance.getAppContext()
            .getSharedPreferences("install_attribution", Context.MODE_PRIVATE)
            .getBoolean("ad_campaign_install_detected", false)
    }

    internal fun refreshRemoteConfig(){
        getRemoteConfig().apply {
            enqueue { fetch() }
        }
    }

    /**
     * The listener is not called here. It runs only when the client executes the queued block.
     */
    internal fun addRemoteConfigListener(listener: RemoteConfigListener) {
        getRemoteConfig().apply {
            enqueue { listener.onRemoteConfigReady() }
        }
    }

    /**
     * Ids not listed fall to else and return, so no event is sent for them. For example,
     * R.id.nav_settings logs the settings label under item_name.
     */
    internal fun logMainMenuClick(id: Int) {
        val value = when(id){
            R.id.nav_contact -> getLocalisedString(R.string.firebase_param_main_menu_contact_info)
            R.id.nav_intro -> getLocalisedString(R.string.firebase_param_main_menu_personal_statement)
            R.id.nav_career -> getLocalisedString(R.string.firebase_param_main_menu_career)
            R.id.nav_edu -> getLocalisedString(R.string.firebase_param_main_menu_education)
            R.id.nav_key_skills -> getLocalisedString(R.string.firebase_param_main_menu_key_skills)
            R.id.nav_projects -> getLocalisedString(R.string.firebase_param_main_menu_projects)
            R.id.nav_user_named -> getLocalisedString(R.string.firebase_param_main_menu_user_named)
            R.id.nav_interests -> getLocalisedString(R.string.firebase_param_main_menu_interests)
            R.id.nav_references -> getLocalisedString(R.string.firebase_param_main_menu_references)
            R.id.nav_view_cv -> getLocalisedString(R.string.firebase_param_main_menu_view_cv)
            R.id.nav_resume_scan -> getLocalisedString(R.string.firebase_param_main_menu_resume_scan)
            R.id.nav_hosted_pdf -> getLocalisedString(R.string.firebase_param_main_menu_resume_hosting)
            R.id.nav_job_search -> getLocalisedString(R.string.firebase_param_main_menu_job_sites)
            R.id.nav_resignation_letter -> getLocalisedString(
                R.string.firebase_param_main_menu_resignation_letter
            )
            R.id.nav_download_cv -> getLocalisedString(R.string.firebase_param_main_menu_download_cv)
            R.id.nav_share -> getLocalisedString(R.string.firebase_param_main_menu_share_app)
            R.id.nav_settings -> getLocalisedString(R.string.firebase_param_main_menu_settings)
            else -> return
        }

        val bundle = Bundle().apply {
            putString("item_name", value)
        }

        logEvent(R.string.analysis_event_main_menu_click, bundle)
    }

    internal fun logItemEvent(resId: Int, itemName: String?) {
        val bundle = Bundle().apply {
            putString("item_name", itemName)
        }

        logEvent(resId, bundle)
    }

    /**
     * Copies only the allowlisted keys from payload, plus a section label derived from menuType.
     * Any other keys the caller puts in payload are dropped.
     */
    internal fun logAiAssistantEntry(payload: Bundle, menuType: MenuType) {
        val bundle = Bundle().apply {
            putString("section", getMenuLabel(menuType))
            for (key in setOf(
                "entry_id",
                "entry_source",
                "cv_language",
                "ui_flow",
                "app_version",
                "platform",
                "stage",
                "request_id"
            )) {
                // Missing keys, non-string values and strings over 100 characters are skipped. A
                // 101-character request_id is left out entirely, not truncated.
                payload.getString(key)
                    ?.takeIf { it.length <= 100 }
                    ?.let { putString(key, it) }
            }
            for (key in setOf(
                "entry_schema_version",
                "build_number"
            )) {
                // containsKey only checks that the key is present. If the stored value is not a
                // long, Bundle.getLong returns its default of 0.
                if (payload.containsKey(key)) putLong(key, payload.getLong(key))
            }
        }

        logEvent(
            R.string.analysis_event_ai_assistant_entry_stage,
            bundle
        )
    }

    internal fun logAiAssistantResult(menuType: MenuType) {
        val value = getMenuLabel(menuType)
        val bundle = Bundle().apply {
            putString("item_name", value)
        }

        logEvent(R.string.analysis_event_ai_assistant_result_viewed, bundle)

        // Besides the Firebase event, the same event resource is passed to the remote config
        // client. The used_ai_assistant property is set only when PlatformInfo reports it is
        // configured.
        getRemoteConfig().recordEvent(R.string.analysis_event_ai_assistant_result_viewed)
        if (PlatformInfo.isConfigured) {
            PlatformInfo.sharedInstance.setUserProperties(mapOf("used_ai_assistant" to "true"))
        }
    }

    internal fun logAiRewriteEvent(event: String, payload: Bundle) {
        // Only these five event strings are accepted. Any other value returns without logging
        // anything.
        val eventName = when (event) {
            "ai_rewrite_displayed" -> R.string.analysis_event_ai_rewrite_displayed
            "ai_rewrite_requested" -> R.string.analysis_event_ai_rewrite_requested
            "ai_rewrite_completed" -> R.string.analysis_event_ai_rewrite_completed
            "ai_rewrite_applied" -> R.string.analysis_event_ai_rewrite_applied
            "ai_rewrite_undone" -> R.string.analysis_event_ai_rewrite_undone
            else -> return
        }
        val stringKeys = setOf(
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
        val longKeys = setOf(
            "build_number",
            "schema_version",
            "timeout_ms",
            "elapsed_ms"
        )

        // Applies the same 100-character limit as logAiAssistantEntry: null or longer values
        // become null, and the key is then omitted from the bundle.
        fun safeValue(value: String?): String? = value
            ?.takeIf { it.length <= 100 }

        val bundle = Bundle().apply {
            for (key in stringKeys) {
                safeValue(payload.getString(key))?.let { putString(key, it) }
            }
            for (key in longKeys) {
                if (payload.containsKey(key)) putLong(key, payload.getLong(key))
            }
        }

        logEvent(eventName, bundle)
    }

    internal fun logPostDownloadShare(action: String?) {
        val bundle = Bundle().apply {
            putString("action", action)
        }

        logEvent(R.string.analysis_event_post_download_share_prompt_action, bundle)
    }

    internal fun logCvDownloadAttempt(attemptId: String, source: String, blankOrContactOnly: Boolean?, exemptionApplied: Boolean) {
        // The nullable flag gives three outcomes: true maps to blank_or_contact_only, false to
        // substantive, and null is reported as unknown.
        val content = when (blankOrContactOnly) {
            true -> "blank_or_contact_only"
            false -> "substantive"
            null -> "unknown"
        }
        val bundle = Bundle().apply {
            putString("attempt_id", attemptId)
            putString("source", source)
            putString("cv_content", content)
            // The Boolean is sent as a long, so exemptionApplied = true puts 1L and false puts 0L.
            putLong("exemption_applied", if (exemptionApplied) 1L else 0L)
        }
        // A RuntimeException thrown while logging is swallowed, so the caller never sees it.
        try {
            logEvent(R.string.analysis_event_cv_download_attempt, bundle)
        } catch (error: RuntimeException) {
            // Analytics failures are ignored
        }
    }

    internal fun logCvDownloadStage(attemptId: String?, stage: String, outcome: String?) {
        // With no attempt id, the stage event cannot share an attempt_id with
        // logCvDownloadAttempt, so nothing is logged.
        if (attemptId == null) return
        val bundle = Bundle().apply {
            putString("attempt_id", attemptId)
            putString("stage", stage)
            putString("outcome", outcome)
        }
        try {
            logEvent(R.string.analysis_event_cv_download_stage, bundle)
        } catch (error: RuntimeException) {
            // Analytics failures are ignored
        }
    }

    internal fun logFirstSubstantiveCvSaved() {
        // The resolved event name doubles as the preference key, so the once-only marker depends
        // on that string resource's value.
        val eventKey = getLocalisedString(R.string.analysis_event_first_substantive_cv_content_saved)
        val markerPreferences = MyApplication.instance.getAppContext()
            .getSharedPreferences("installation_analytics", Context.MODE_PRIVATE)
        // The check and the set run under a lock on the SharedPreferences object, which Android
        // returns as the same instance for one name within a process, so two concurrent callers
        // cannot both see false. The marker is written before logging, so a failed log is never
        // retried.
        val shouldLog = synchronized(markerPreferences) {
            if (markerPreferences.getBoolean(eventKey, false)) false else {
                // edit defaults to apply, so the in-memory value changes at once and the disk
                // write happens asynchronously.
                markerPreferences.edit { putBoolean(eventKey, true) }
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

    internal fun logSignInStarted(flow: String?) {
        val bundle = Bundle().apply {
            putString("flow", flow)
        }
        logEvent(R.string.analysis_event_sign_in_started, bundle)
    }

    internal fun logSignInResult(flow: String?, stage: String?, outcome: String?) {
        val bundle = Bundle().apply {
            putString("flow", flow)
            putString("stage", stage)
            putString("outcome", outcome)
        }
        logEvent(R.string.analysis_event_sign_in_result, bundle)
    }

    internal fun logFunctionCall(
        elapsedMs: Long,
        timeoutMs: Long,
        functionName: String,
        requestOrigin: String,
        outcome: String
    ) {
        // The two durations are sent as longs alongside the name, origin and outcome strings. None
        // of these values are length-checked here.
        val bundle = Bundle().apply {
            putString("function_name", functionName)
            putString("request_origin", requestOrigin)
            putString("outcome", outcome)
            putLong("elapsed_ms", elapsedMs)
            putLong("timeout_ms", timeoutMs)
        }

        logEvent(R.string.analysis_event_function_call_completed, bundle)
    }

    /**
     * Every event sent in this class goes through here. The name is resolved from eventRes on each
     * call, and bundle may be null, as logFirstSubstantiveCvSaved passes.
     */
    internal fun logEvent(eventRes: Int, bundle: Bundle?) {
        val analytics = getFirebaseAnalytics()
        analytics.logEvent(getLocalisedString(eventRes), bundle)
    }

    internal fun logExamplesAssistant(menuType: MenuType) {
        val bundle = Bundle().apply {
            putString("item_name", getMenuLabel(menuType))
        }
        logEvent(R.string.analysis_event_examples_assistant_generated, bundle)
    }

    internal fun logJobSearchTool(tool: String?) {
        val bundle = Bundle().apply {
            putString("tool", tool)
        }

        try {
            logEvent(R.string.analysis_event_job_search_tool_used, bundle)
        } catch (error: RuntimeException) {
            // Analytics failures are ignored
        }
    }

    /**
     * Records whether a resume was imported as a user property and custom flag.
     */
    internal fun logResumeImported(imported: Boolean) {
        // Firebase receives the Boolean as the string true or false, while ErrorReporter2 is given
        // the raw Boolean.
        getFirebaseAnalytics().setUserProperty("resume_imported", imported.toString())
        ErrorReporter2.setBooleanKey("resume_imported", imported)
        if (PlatformInfo.isConfigured) {
            PlatformInfo.sharedInstance.setUserProperties(mapOf("resume_imported" to imported.toString()))
        }
    }
}
