package services

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mivirio.cvbuilder.R
import unnamed.ProfileSettingsSink
import unnamed.SectionIndexProvider
import unnamed.SharedPrefStorage

/** The shared services of the older screens: the CV as the preferences hold it, and remote config. */
object ServiceLocator {
    /** A reader on the running application's preferences (the context keeps the preferences themselves). */
    val repository: SharedPrefStorage
        get() {
            val context = ProfileSettingsSink.appContext()
            return SharedPrefStorage(context.getSharedPreferences(context.getString(R.string.shared_pref_key), 0), SectionIndexProvider())
        }

    fun remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
