// Stand-in for the Customer.io core pieces the live-notification registrar runs on (the SDK component with its
// logger and event bus, the configured live-notification types, the SDK events, the registration client and its
// store), under the names LiveNotificationRegistrar calls them by. Registrations are recorded, not sent.
package unnamed

import android.content.SharedPreferences
import kotlin.reflect.KClass

/** The SDK's logger; messages are kept in memory. */
class SdkLogger {
    @JvmField val messages = ArrayList<String>()

    fun debug(message: String) {
        messages.add(message)
    }
}

/** The SDK's event bus: handlers by event class, called in subscription order. */
class EventBusImpl {
    private val handlers = ArrayList<Pair<KClass<*>, (Any?) -> Unit>>()

    fun subscribe(type: KClass<*>, handler: (Any?) -> Unit) {
        handlers.add(type to handler)
    }

    fun publish(event: Any) {
        handlers.filter { it.first.isInstance(event) }.forEach { it.second(event) }
    }
}

/** The SDK component: its logger, event bus and the configured live-notification types. */
object Modules {
    private val logger = SdkLogger()
    private val events = EventBusImpl()
    @JvmField val liveNotificationTypes = LiveNotificationTypes(LinkedHashSet())

    fun logger(): SdkLogger = logger

    fun events(): EventBusImpl = events
}

/** The configured live-notification types (value). */
class LiveNotificationTypes(@JvmField val value: MutableSet<String>)

object ModuleExtensions {
    @JvmStatic
    fun liveNotificationTypes(modules: Modules): LiveNotificationTypes = modules.liveNotificationTypes
}

class TokenUpdatedEvent(@JvmField val token: String?)

class UserIdentifiedEvent(@JvmField val userId: String)

class UserClearedEvent

class SettingsChangedEvent(@JvmField val locale: String)

/** Sends a registration; the stand-in records it and reports success. */
class RegistrationClient {
    @JvmField val sent = ArrayList<Map<String, Any?>>()

    fun register(body: Map<String, Any?>, name: String, retry: Boolean): Boolean {
        sent.add(body)
        return true
    }
}

/** The registration fingerprints ("reg:<type>") in the SDK's preferences. */
class RegistrationStore(@JvmField val prefs: SharedPreferences) {
    /** Removes fingerprints of the old namespace ("live_reg:" keys); returns how many. */
    fun clearLegacy(): Int {
        val legacy = prefs.all.keys.filter { it.startsWith("live_reg:") }
        if (legacy.isNotEmpty()) {
            val editor = prefs.edit()
            legacy.forEach { editor.remove(it) }
            editor.apply()
        }
        return legacy.size
    }

    companion object {
        /** Nothing is cached outside the preferences, so there is nothing to restore. */
        @JvmStatic
        fun restore(store: RegistrationStore) {
        }
    }
}

/** Token and identify events: kind 0 stores the new token, kind 1 marks the user identified; both sync. */
class RegistrarSyncHandler(private val registrar: LiveNotificationRegistrar, completion: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (kind == 0) {
            registrar.pushToStartToken = (event as TokenUpdatedEvent).token
        } else {
            registrar.identified = true
        }
        registrar.syncPushToStartToken()
    }
}

/** Reset and settings events: kind 0 forgets the identified user, kind 1 takes the new locale and syncs. */
class RegistrarStateHandler(private val registrar: LiveNotificationRegistrar, completion: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (kind == 0) {
            registrar.identified = false
        } else {
            registrar.locale = (event as SettingsChangedEvent).locale
            registrar.syncPushToStartToken()
        }
    }
}
