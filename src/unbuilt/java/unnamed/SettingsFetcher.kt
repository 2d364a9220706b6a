/*
 * Fetches SDK settings from a SettingsBackend in its own coroutine scope and caches the newest
 * version with its settings. scheduleRefresh and scheduleUpdate launch FetchJob with modes 0 and
 * 1. fetchSettings checks requestTracker, runs a check on the backend dispatcher, reads the
 * "default" entry and keeps the result only while the backend version still equals the requested
 * one. refreshIfNeeded feeds that result to applySettings once purchases is set.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

import android.util.Log

public class SettingsFetcher(
    public val backend: SettingsBackend,
) : SettingsScheduler {
    public val scope: n92 = ehd.b(
        txa.K0(
            qr.e(),
            DefaultConstructorMarker.c,
        ),
    )
    /**
     * Holds the version in a and the settings in b; it is null until the first applySettings and
     * is guarded by lock.
     */
    public var cachedSettings: tn7<Int, SdkSettings>? = null
    @Volatile
    public var purchases: EventSink? = null

    public val requestTracker: RequestDeduplicator = RequestDeduplicator()
    public val lock: Any = Any()

    override fun scheduleRefresh(i: Int) {
        val job = FetchJob(this, i, null, 0)
        s21.I(this.scope, null, null, job, 3)
    }

    override fun markStale(i: Int) {
        this.requestTracker.mark(i)
    }

    public fun applySettings(version: Int, settings: SdkSettings, purchases: EventSink) {
        var changed = false
        synchronized(this.lock) {
            val previous = this.cachedSettings
            // Example: with cached version 5, an incoming 4 is ignored and changed stays false,
            // while an incoming 5 replaces the entry.
            if (previous != null && version < previous.a) {
                // an older version never replaces a newer one
                return@synchronized
            }
            this.cachedSettings = tn7(version, settings)
            // A first store always counts as changed, since null differs from any settings.
            if (previous?.b != settings) {
                changed = true
            }
        }
        // Logging and the listener run after the lock is released.
        if (changed) {
            val level = LogLevel.DEBUG
            if (LogConfig.level.compareTo(level) <= 0) {
                Log.d(LogTags.build(level, StringBuilder("[Purchases] - ")), "SDK settings changed: $settings.")
            }
            val listener = purchases.settingsListener
            listener?.onSettingsChanged(settings.config?.value)
        }
    }

    public fun scheduleUpdate(i: Int) {
        val job = FetchJob(this, i, null, 1)
        s21.I(this.scope, null, null, job, 3)
    }

    public suspend fun fetchSettings(v: Int): SdkSettings? {
        if (this.requestTracker.shouldSkip(v)) {
            return null
        }
        val running = s21.X(this.backend.dispatcher, IndexedSuspendLambda(this.backend, null, 19)) as Boolean
        if (!running) {
            return null
        }
        val map = this.backend.fetch(SettingsType.SdkSettings) as ConfigMap?
        val entry = map?.get("default") as ConfigValue?
        val settings = (if (entry == null) null else SdkSettings.parse(entry.value))
            ?: SdkSettings.DEFAULT
        if (this.backend.version.get() != v || !this.requestTracker.tryComplete(v, settings)) {
            return null
        }
        return settings
    }

    public suspend fun refreshIfNeeded(u: Int) {
        val settings = this.fetchSettings(u)
        if (settings != null) {
            val current = this.purchases
            if (current != null) {
                this.applySettings(u, settings, current)
            }
        }
    }

    public companion object {
        public const val INITIAL_VERSION: Int = 0
    }
}
