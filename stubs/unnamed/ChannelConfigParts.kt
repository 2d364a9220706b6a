// Stand-in for pieces of two libraries the app's ChannelConfig copy mixes, under the names it calls them by: gRPC's NameResolver.Args parts (proxy detector, sync context, service config parser, scheduled executor, channel logger, executor, metric recorder, resolver registry and the args builder) with Guava's toString helper, and Firebase's cached-config file store (cache store, cache files, id provider, expiry policy, staleness check).
package unnamed

import android.content.SharedPreferences
import java.io.File
import java.util.Date

interface ProxyLookup

interface SyncContext

interface ConfigParser

interface ScheduledRunner

interface LogChannel

interface TaskExecutor

interface MetricSink

interface ResolverRegistry

interface RecorderConfig

/** The metric recorder used when none is given. */
class DefaultRecorder(private val kind: Int) : RecorderConfig

/** The builder values a channel's arguments are made from, in constructor order. */
class ChannelArgsBuilder {
    @JvmField var firstValue: Any? = null
    @JvmField var secondValue: Any? = null
    @JvmField var thirdValue: Any? = null
    @JvmField var fourthValue: Any? = null
    @JvmField var fifthValue: Any? = null
    @JvmField var sixthValue: Any? = null
    @JvmField var seventhValue: Any? = null
    @JvmField var eighthValue: Any? = null
    @JvmField var ninthValue: Any? = null
}

/** Builds "Name{a=1, b=null}" texts. */
class FieldPrinter(private val name: String) {
    private val parts = ArrayList<String>()

    fun addValue(label: String, value: String?): FieldPrinter = apply { parts.add("$label=$value") }

    fun add(value: Any?, label: String): FieldPrinter = apply { parts.add("$label=$value") }

    override fun toString(): String = parts.joinToString(", ", "$name{", "}")
}

object PrinterFactory {
    @JvmStatic
    fun forObject(self: Any): FieldPrinter = FieldPrinter(self.javaClass.simpleName)
}

/** The cached config's key and stored version, kept in preferences. */
class CacheStore(@JvmField val preferences: SharedPreferences, key: String) {
    @JvmField
    val cacheKeyName: Lazy<String> = lazy { key }

    @JvmField
    val versionKeyName: Lazy<String> = lazy { "$key.version" }

    fun storedVersion(): Long? = if (preferences.contains(versionKeyName.value)) preferences.getLong(versionKeyName.value, 0L) else null
}

/** Reads a cached config text's version. */
class CacheReader {
    companion object {
        @JvmField
        val DEFAULT = CacheReader()
    }
}

/** The cached config files in one folder; each write is stamped with its time as its version. */
class CacheFiles(private val dir: File) {
    fun fileFor(key: String): File = File(dir, key)

    /** The version written, or null when the write failed. */
    fun write(key: String, text: String): Long? = try {
        val version = System.currentTimeMillis()
        fileFor(key).writeText("$version\n$text")
        version
    } catch (e: java.io.IOException) {
        null
    }

    companion object {
        /** Malformed cached text is an IOException for the reader's callers. */
        @JvmStatic
        @Throws(java.io.IOException::class)
        fun readVersion(reader: CacheReader, text: String): Long? = text.substringBefore('\n').toLongOrNull()
    }
}

fun interface IdProvider {
    fun currentId(): String?
}

/** A config value kept in the cache with its fetch time. */
class CachedConfig(@JvmField val text: String)

/** How many hours a cached value stays fresh. */
class ExpiryPolicy(@JvmField val hours: Int)

enum class StaleMode { DEFAULT }

object Staleness {
    /** Stale when never stored, when forced, or when older than the policy allows. */
    @JvmStatic
    fun isStale(timestamp: Date?, force: Boolean, policy: ExpiryPolicy, mode: StaleMode): Boolean =
        timestamp == null || force || Date().time - timestamp.time > policy.hours * 3_600_000L
}
