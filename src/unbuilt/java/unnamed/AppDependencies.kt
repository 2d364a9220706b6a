/*
 * Supplies app-wide dependencies, where each getter first looks in `cache` by class name for an
 * override and otherwise falls back to the application context or a built instance. CustomerClient
 * and DataRepository are built once under `lock` and reused, while the tracker is rebuilt on every
 * call. Construction registers activity lifecycle callbacks, and release unregisters them and
 * clears the holder.
 */
package unnamed

import android.app.Application
import android.content.Context

internal class AppDependencies(val context: Context) : BaseDependencies() {
    init {
        getApplication().registerActivityLifecycleCallbacks(LogTags.LogTag.createCallbacks())
    }
    override fun release() {
        super.release()
        val listener = LogTags.LogTag.createCallbacks()

        getApplication()
                .unregisterActivityLifecycleCallbacks(listener)
        HolderUtils.clearHolder(listener.holder, null)
    }
    override fun getApplication(): Application {
        val app = cache[Application::class.java.name] as? Application
        // If no Application override is cached, the application context is cast to Application.
        return app ?: context.applicationContext as Application
    }
    override fun getContext(): Context {
        val ctx: Context = cache[Context::class.java.name] as? Context ?: context.applicationContext
        return ctx
    }
    override fun getTracker(): KeyedOption {
        // Without an override, a new DefaultTracker is created on each call and not stored.
        return cache[KeyedOption::class.java.name] as? KeyedOption ?: DefaultTracker(getContext())
    }

    override fun getCustomerClient(): CustomerClient {
        val overridden = cache[CustomerClient::class.java.name] as? CustomerClient
        if (overridden != null) {
            return overridden
        }
        // `lock` serves as both the monitor and the map of built instances. putIfAbsent keeps any
        // existing entry, so one CustomerClient per name is stored and returned.
        return synchronized(lock) {
            val name = CustomerClient::class.java.name
            var value = lock[name]
            if (value == null) {
                val created = CustomerClient.fromMetadata(context.getApplicationMetaData())
                value = lock.putIfAbsent(name, created) ?: created
            }
            value as CustomerClient
        }
    }

    override fun getRepository(): DataRepository {
        val overridden = cache[DataRepository::class.java.name] as? DataRepository
        if (overridden != null) {
            return overridden
        }
        return synchronized(lock) {
            val name = DataRepository::class.java.name
            var value = lock[name]
            if (value == null) {
                // Same pattern as getCustomerClient. If an entry already exists, it replaces the
                // newly built repository.
                value = DataRepository(getContext())
                val previous = lock.putIfAbsent(name, value)
                if (previous != null) {
                    value = previous
                }
            }
            value as DataRepository
        }
    }
}
