/*
 * Forwards to AppServices on every access. Nothing is cached here, so each read returns whatever
 * AppServices holds at that time.
 */
package services

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mivirio.cvbuilder.AppServices
import unnamed.SharedPrefStorage

/**
 * The shared services of the older screens, as AppServices holds them: the CV reader on the app's
 * CV preferences (the MMKV store that the start migrates the old preferences file into and
 * clears), and the app's remote config.
 */
object ServiceLocator {
    val repository: SharedPrefStorage
        get() = AppServices.getNetworkClient()

    fun remoteConfig(): FirebaseRemoteConfig = AppServices.getRemoteConfig()
}
