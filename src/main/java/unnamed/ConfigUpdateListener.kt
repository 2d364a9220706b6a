/*
 * Each real-time update calls activate() on the shared remote config without awaiting the returned
 * Task, so new values take effect asynchronously. onError does nothing, which leaves the current
 * values active.
 */
package unnamed

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import mivirio.cvbuilder.AppServices

/**
 * Registered once by AppServices.setUpRemoteConfig: activates the values of each real-time update
 * as it arrives.
 */
class ConfigUpdateListener : com.google.firebase.remoteconfig.ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        AppServices.getRemoteConfig().activate()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
    }
}
