package services

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mivirio.cvbuilder.R
import unnamed.ProfileSettingsSink
import unnamed.SectionIndexProvider
import unnamed.SharedPrefStorage

/** The shared services of the older screens: the CV as the preferences hold it, and remote config. */
object ServiceLocator {
    val repository: SharedPrefStorage by lazy {
        val context = ProfileSettingsSink.appContext()
        SharedPrefStorage(context.getSharedPreferences(context.getString(R.string.shared_pref_key), 0), SectionIndexProvider())
    }

    fun remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
