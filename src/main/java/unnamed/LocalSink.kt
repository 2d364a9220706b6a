/*
 * Binds the repository contract to the app's local services. There is no account id, the
 * repository always reports ready, and ads stay available until the preferences record the app as
 * paid for.
 */
package unnamed

import mivirio.cvbuilder.AppServices

/**
 * The second CV data suite, behind AppServices.activateConfig and activateRequest (the first
 * commit calls it ClockSource, a name the rewrite events use for their clock): the CV kept in the
 * local preferences, whoever is signed in.
 */
object LocalSink : AppRepository {

    override fun getPreferences(): CvDataProvider = AppServices.getNetworkClient()

    override fun getPreferenceWriter(): ProfileSettingsSink = AppServices.getCrashReporter()

    override fun getAccountId(): String? = null

    override fun isReady(): Boolean = true

    override fun adsAvailable(): Boolean = !getPreferences().hasPaidForApp()
}
