/*
 * Serves as one shared implementation of several interfaces, with instances told apart by the
 * integer type: most callbacks ignore it, while createComponent, areEquivalent and toString branch
 * on it. Account and assistant settings send each read to remote prefs when AppServices reports a
 * signed-in user and to local prefs otherwise, and each write goes to local prefs first and to
 * remote prefs as well when signed in. The serializer half turns a MutablePrefs into a protobuf
 * preference map and back, one typed value per key. The companion builds file-backed stores and
 * keeps an image loader in a static field, locking on TYPE_5. Other helpers create workers by
 * reflection and gate log output by level.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.work.WorkerParameters
import com.google.firebase.iid.Registrar
import java.io.FileInputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

/**
 * Shared implementation whose behaviour for some callbacks depends on [type].
 */
class FeatureHolder(@JvmField val type: Int) :
    UserDataSource,
    ComponentCreator,
    ValueEqualityPolicy<Any?>,
    AccountSettings,
    AssistantSettings,
    DataSerializer<MutablePrefs> {

    companion object {
        /**
         * Holds the loader once built; it is read without a lock on the fast path and written only
         * inside the synchronized block of getImageLoader.
         */
        @JvmField
        var cachedImageLoader: ImageLoaderHandle? = null

        /**
         * One shared instance per type code; the list skips 8, so no constant exists for that
         * code.
         */
        @JvmField val TYPE_1 = FeatureHolder(1)
        @JvmField val TYPE_2 = FeatureHolder(2)
        @JvmField val TYPE_3 = FeatureHolder(3)
        @JvmField val TYPE_4 = FeatureHolder(4)
        @JvmField val TYPE_5 = FeatureHolder(5)
        @JvmField val TYPE_6 = FeatureHolder(6)
        @JvmField val TYPE_7 = FeatureHolder(7)
        @JvmField val TYPE_9 = FeatureHolder(9)
        @JvmField val TYPE_10 = FeatureHolder(10)
        @JvmField val TYPE_11 = FeatureHolder(11)
        @JvmField val TYPE_12 = FeatureHolder(12)
        @JvmField val TYPE_13 = FeatureHolder(13)
        @JvmField val TYPE_14 = FeatureHolder(14)
        @JvmField val TYPE_15 = FeatureHolder(15)
        @JvmField val TYPE_16 = FeatureHolder(16)
        @JvmField val TYPE_17 = FeatureHolder(17)
        @JvmField val TYPE_18 = FeatureHolder(18)
        @JvmField val TYPE_19 = FeatureHolder(19)
        @JvmField val TYPE_20 = FeatureHolder(20)
        @JvmField val TYPE_21 = FeatureHolder(21)
        @JvmField val TYPE_22 = FeatureHolder(22)
        @JvmField val TYPE_23 = FeatureHolder(23)
        @JvmField val TYPE_24 = FeatureHolder(24)
        @JvmField val TYPE_25 = FeatureHolder(25)
        @JvmField val TYPE_26 = FeatureHolder(26)
        @JvmField val TYPE_27 = FeatureHolder(27)
        @JvmField val TYPE_28 = FeatureHolder(28)
        @JvmField val TYPE_29 = FeatureHolder(29)

        /**
         * Wires the serializer and file producer into file-backed storage with the default
         * coordinator factory, then adds one migration initializer built from an empty migration
         * list before assembling the store on the given scope.
         */
        @JvmStatic
        fun createStore(
            serializer: DataSerializer<*>,
            scope: StoreScope,
            produceFile: FileProducer
        ): FileDataStore {
            val storage = FileBackedStorage(serializer, StorageDefaults.coordinatorFactory, produceFile)
            val corruptionHandler = StoreLambdas(25)
            val initTasks = listOf(MigrationInitializer.getInitializer(emptyList()))
            return FileDataStore(storage, initTasks, corruptionHandler, scope)
        }

        /**
         * Returns the stored loader if set; otherwise builds one from the application context when
         * that context is an ImageLoaderProvider, or from DefaultImageLoaders with the passed
         * context, and stores it.
         */
        @JvmStatic
        fun getImageLoader(context: Context): ImageLoaderHandle {
            val loader = cachedImageLoader
            if (loader != null) {
                return loader
            }

            // TYPE_5 is the lock object, so any other code synchronizing on that instance contends
            // with loader creation.
            synchronized(TYPE_5) {
                // Re-read under the lock: if another thread stored a loader after the unlocked
                // check, that loader is returned instead of building a second one.
                val existing = cachedImageLoader
                if (existing == null) {
                    val applicationContext = context.applicationContext
                    val provider = if (applicationContext is ImageLoaderProvider) applicationContext else null

                    val created = if (provider != null) {
                        (provider as MyApplication).createImageLoader()
                    } else {
                        DefaultImageLoaders.create(context)
                    }

                    cachedImageLoader = created
                    return created
                }
                return existing
            }
        }
    }

    /**
     * Connects to the referrer service and checks the install referrer it reports.
     * Any failure other than cancellation counts as no referrer.
     */
    suspend fun hasInstallReferrer(clientFactory: () -> ReferrerClient): Boolean {
        // Stays false unless the connection succeeds and the filter accepts the referrer string;
        // every failure path leaves it false or rethrows.
        var result = false
        try {
            val client = clientFactory()
            try {
                val signal = ConnectionSignal()
                client.startConnection(ReferrerStateListener(signal, 16))
                // Waits at most 3000 ms for the connection signal; a null result is treated like
                // false, so the referrer is never read.
                val connected = awaitWithTimeout(3000L) { signal.await() } as Boolean?
                if ((connected ?: false) &&
                    ReferrerFilter.accepts((client.installReferrer().bundle as Bundle).getString("install_referrer"))
                ) {
                    result = true
                }
            } catch (e: Throwable) {
                // Tears the client down on any throwable, cancellation included, before
                // rethrowing; errors raised during the teardown itself are dropped so the original
                // throwable surfaces.
                try {
                    client.state = 3
                    if ((client.connection as ReferrerServiceConnection?) != null) {
                        ReferrerLog.verbose("Unbinding from service.")
                        (client.context as Context).unbindService(client.connection as ReferrerServiceConnection)
                        client.connection = null
                    }
                    client.service = null
                } catch (ignored: Exception) {
                }
                throw e
            }

            // Same teardown on the normal path: the service connection is unbound if one exists,
            // and the service reference is cleared.
            client.state = 3
            if ((client.connection as ReferrerServiceConnection?) != null) {
                ReferrerLog.verbose("Unbinding from service.")
                (client.context as Context).unbindService(client.connection as ReferrerServiceConnection)
                client.connection = null
            }
            client.service = null
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Exception) {
        }
        return result
    }

    /**
     * Sync runs only for a signed-in user; otherwise this returns without doing anything.
     */
    override suspend fun syncNow() {
        if (AppServices.isSignedIn()) {
            AppServices.syncManager.sync()
        }
    }

    override fun isStatusCurrent(): Boolean {
        // With no current user the status counts as current; otherwise it is current only when the
        // remote status carries the same user id.
        val userId = AppServices.currentUserId() ?: return true
        return (AppServices.remoteUserPrefs().status.state.value as UserStatus).userId == userId
    }

    override suspend fun awaitAppSettings(): Boolean {
        return if (AppServices.isSignedIn()) {
            // Waits up to 5000 ms for remote app settings to become ready; signed-out users have
            // nothing remote to wait for, so the answer is true at once.
            StateAwaiter.awaitReady(AppServices.remoteAppSettings().readyState, 5000L)
        } else {
            true
        }
    }

    override fun appSettingsReader(): PrefsReader {
        return if (AppServices.isSignedIn()) AppServices.remoteAppSettings() else AppServices.localPrefs()
    }

    override fun appSettingsWriter(): PrefsWriter {
        return if (AppServices.isSignedIn()) AppServices.remoteAppSettingsWriter else AppServices.localPrefsWriter()
    }

    /**
     * Signed in, the larger of the remote and local counts wins, e.g. remote 3 and local 5 give 5;
     * signed out, only the local count is read, defaulting to 0.
     */
    override fun assistantUsage(): Int {
        if (AppServices.isSignedIn()) {
            val remoteUsage = AppServices.remoteUserPrefs().readInt(0, "cv_assistant_usage")
            val local = AppServices.localPrefs()
            return Math.max(
                remoteUsage,
                local.preferences.getInt(PrefsReader.keyOf(local, R.string.cv_assistant_usage_key), 0)
            )
        }
        val local = AppServices.localPrefs()
        return local.preferences.getInt(PrefsReader.keyOf(local, R.string.cv_assistant_usage_key), 0)
    }

    /**
     * Same as awaitAppSettings but for remote user prefs, with a timeout chosen by the caller.
     */
    override suspend fun awaitUserPrefs(timeout: Long): Boolean {
        return if (AppServices.isSignedIn()) {
            StateAwaiter.awaitReady(AppServices.remoteUserPrefs().readyState, timeout)
        } else {
            true
        }
    }

    override fun getDefaultValue(): MutablePrefs {
        return MutablePrefs(true)
    }

    /**
     * Codes 13 to 16 each look up an Executor qualified by a different marker class and wrap it as
     * a dispatcher; every other code falls through to the Registrar component lambda.
     */
    override fun createComponent(container: ComponentLookup): Any? {
        return when (type) {
            13 -> ExecutorDispatchers.from(
                container.getQualified(QualifiedKey(BackgroundExecutor::class.java, Executor::class.java)) as Executor
            )
            14 -> ExecutorDispatchers.from(
                container.getQualified(QualifiedKey(LightweightExecutor::class.java, Executor::class.java)) as Executor
            )
            15 -> ExecutorDispatchers.from(
                container.getQualified(QualifiedKey(BlockingExecutor::class.java, Executor::class.java)) as Executor
            )
            16 -> ExecutorDispatchers.from(
                container.getQualified(QualifiedKey(UiThreadExecutor::class.java, Executor::class.java)) as Executor
            )
            else -> Registrar.`_lambda$getComponents$0$Registrar`(container)
        }
    }

    override fun userStatusHolder(): StatusHolder {
        return AppServices.remoteUserPrefs().status
    }

    /**
     * A signed-in user's pro flag comes only from remote prefs, while a missing user id reads the
     * local pro flag instead.
     */
    override fun currentStatus(): UserStatus {
        val userId = AppServices.currentUserId()

        val isPro: Boolean? = if (userId != null) {
            val prefs = AppServices.remoteUserPrefs()

            // Locks prefs so the active id, loaded id, loaded flag and cache are checked together;
            // if any is missing or the loaded id belongs to another user, the pro flag is null
            // rather than another user's value.
            synchronized(prefs) {
                val activeUserId = prefs.activeUserId.invoke() as String?
                if (activeUserId != null &&
                    prefs.loadedUserId == activeUserId &&
                    prefs.loadedState.value as Boolean &&
                    prefs.cache != null
                ) {
                    (prefs.statusState.value as UserStatus).isPro
                } else {
                    null
                }
            }
        } else {
            AppServices.localPrefs().readProFlag()
        }

        return UserStatus(userId, isPro)
    }

    /**
     * Local prefs are written every time, and the remote count is saved as well only when signed
     * in.
     */
    override fun setAssistantUsage(count: Int) {
        val writer = AppServices.localPrefsWriter()
        PrefsWriter.putInt(writer, R.string.cv_assistant_usage_key, count)
        if (AppServices.isSignedIn()) {
            AppServices.remoteUserPrefsWriter().saveAssistantUsage(count)
        }
    }

    /**
     * Code 24 treats no two values as equivalent, not even the same reference; every other code
     * compares by identity, never by equals.
     */
    override fun areEquivalent(a: Any?, b: Any?): Boolean {
        return when (type) {
            24 -> false
            else -> a === b
        }
    }

    /**
     * Reader and writer choose the store by sign-in state at the moment of each call, so a sign-in
     * change between calls switches stores.
     */
    override fun userPrefsReader(): PrefsReader {
        return if (AppServices.isSignedIn()) AppServices.remoteUserPrefs() else AppServices.localPrefs()
    }

    override fun userPrefsWriter(): PrefsWriter {
        return if (AppServices.isSignedIn()) AppServices.remoteUserPrefsWriter() else AppServices.localPrefsWriter()
    }

    /**
     * Mirrors setAssistantUsage: local first, remote as well when signed in.
     */
    override fun setResumeImported(imported: Boolean) {
        val writer = AppServices.localPrefsWriter()
        PrefsWriter.putBoolean(writer, R.string.resume_imported_key, imported)
        if (AppServices.isSignedIn()) {
            AppServices.remoteUserPrefsWriter().saveResumeImported(imported)
        }
    }

    /**
     * Signed-out users get the literal variant "default" without touching remote config.
     */
    override fun configVariant(): String {
        if (AppServices.isSignedIn()) {
            return AppServices.remoteConfig().variant()
        }
        return "default"
    }

    /**
     * Substitutes an empty string for a missing user id, so callers receive a non-null value.
     */
    override fun userIdOrEmpty(): String {
        return AppServices.currentUserId() ?: ""
    }

    /**
     * Appends an alignment element with the flag false; matchParentSize uses the same element with
     * center alignment and the flag true.
     */
    fun align(modifier: Modifier, alignment: BoxAlignment): Modifier {
        return modifier.then(AlignmentElement(alignment, false))
    }

    /**
     * Parses the stored map, rebuilds each typed value under a key made from its name, then
     * returns a fresh MutablePrefs over a copy of the collected entries.
     */
    override fun readFrom(stream: FileInputStream): MutablePrefs {
        val preferenceMap = PreferenceMapReader.readFrom(stream)
        val pairs = arrayOf<PreferencePair>()
        val prefs = MutablePrefs(false)
        val pairsCopy = pairs.copyOf()
        prefs.checkNotFrozen()
        if (pairsCopy.isNotEmpty()) {
            throw NullPointerException()
        }

        for ((name, value) in preferenceMap.preferencesMap()) {
            val valueCase = value.getValueCase()
            // A value case of 0 maps to -1 and fails as corrupt; otherwise the case's ordinal is
            // looked up in ValueCaseTable, where an entry of 9 also fails as corrupt and an
            // unknown entry throws NoWhenBranchMatchedException.
            when (if (valueCase == 0) -1 else ValueCaseTable.cases[EnumIndex.ordinalOf(valueCase)]) {
                -1 -> throw PrefsCorruptionException("Value case is null.", null)
                1 -> prefs.setUnchecked(PrefKey(name), value.getBoolean())
                2 -> prefs.setUnchecked(PrefKey(name), value.getFloat())
                3 -> prefs.setUnchecked(PrefKey(name), value.getDouble())
                4 -> prefs.setUnchecked(PrefKey(name), value.getInteger())
                5 -> prefs.setUnchecked(PrefKey(name), value.getLong())
                6 -> {
                    val key = PrefKey(name)
                    val text = value.getString()
                    prefs.setUnchecked(key, text)
                }
                7 -> {
                    val key = PrefKey(name)
                    val strings = value.getStringSet().strings()
                    // String sets are copied into a Kotlin set before storing.
                    prefs.setUnchecked(key, strings.toSet())
                }
                8 -> {
                    val key = PrefKey(name)
                    val bytes = value.getBytes()
                    val size = bytes.size()
                    val array: ByteArray
                    // An empty byte string maps to the shared empty array instead of a new
                    // zero-length one; otherwise all size bytes are copied into a new array.
                    if (size == 0) {
                        array = ProtoInternal.EMPTY_BYTES
                    } else {
                        array = ByteArray(size)
                        bytes.copyTo(array, size)
                    }
                    prefs.setUnchecked(key, array)
                }
                9 -> throw PrefsCorruptionException("Value not set.", null)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // The copy is a LinkedHashMap, so keys keep the order in which the loop added them.
        return MutablePrefs(LinkedHashMap(prefs.asMap()), true)
    }

    fun canLog(level: Int): Boolean {
        // Levels 4 and above always pass; lower levels such as debug (3) and verbose (2) pass only
        // when Log.isLoggable enables them for the tag.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    override fun toString(): String {
        return when (type) {
            24 -> "NeverEqualPolicy"
            25 -> "coil.request.NullRequestData"
            28 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }

    fun createWorkerByName(context: Context, className: String, parameters: WorkerParameters): BackgroundWorker {
        // Loads the class by name and requires it to extend BackgroundWorker; a missing class or
        // wrong type is logged as invalid and the original throwable is rethrown.
        val workerClass = try {
            Class.forName(className).asSubclass(BackgroundWorker::class.java)
        } catch (e: Throwable) {
            WorkLogger.get().error(WorkerFactoryLog.tag(), "Invalid class: $className", e)
            throw e
        }

        // Needs a constructor taking exactly (Context, WorkerParameters); any failure to find or
        // call it is logged and rethrown.
        val worker = try {
            workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, parameters)
        } catch (e: Throwable) {
            WorkLogger.get().error(WorkerFactoryLog.tag(), "Could not instantiate $className", e)
            throw e
        }

        // A worker that reports itself as already used is rejected with IllegalStateException, so
        // each call must yield a fresh instance.
        if (!worker.isUsed()) {
            return worker
        }
        error(
            "WorkerFactory (${javaClass.name}) returned an instance of a ListenableWorker ($className) " +
                "which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
        )
    }

    /**
     * debug, verbose and warn check canLog with levels 3, 2 and 5, so only warn is written
     * regardless of isLoggable.
     */
    fun debug(message: String) {
        if (canLog(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Converts each entry to a PreferenceValue chosen by its runtime type, tested in a fixed
     * order, and puts it into the proto map under the key name.
     */
    @Throws(StreamWriteException::class)
    override fun writeTo(prefs: MutablePrefs, output: GuardedOutputStream) {
        val map = prefs.asMap()
        val mapBuilder = PreferenceMap.newBuilder()

        for ((key, value) in map) {
            val name = key.name
            val protoValue: PreferenceValue
            if (value is Boolean) {
                val builder = PreferenceValue.newBuilder()
                builder.copyOnWrite()
                (builder.instance as PreferenceValue).setBoolean(value)
                protoValue = builder.build() as PreferenceValue
            } else if (value is Float) {
                val builder = PreferenceValue.newBuilder()
                builder.copyOnWrite()
                (builder.instance as PreferenceValue).setFloat(value)
                protoValue = builder.build() as PreferenceValue
            } else if (value is Double) {
                val builder = PreferenceValue.newBuilder()
                builder.copyOnWrite()
                (builder.instance as PreferenceValue).setDouble(value)
                protoValue = builder.build() as PreferenceValue
            } else if (value is Int) {
                val builder = PreferenceValue.newBuilder()
                builder.copyOnWrite()
                (builder.instance as PreferenceValue).setInteger(value)
                protoValue = builder.build() as PreferenceValue
            } else if (value is Long) {
                val builder = PreferenceValue.newBuilder()
                builder.copyOnWrite()
                (builder.instance as PreferenceValue).setLong(value)
                protoValue = builder.build() as PreferenceValue
            } else if (value is String) {
                val builder = PreferenceValue.newBuilder()
                builder.copyOnWrite()
                (builder.instance as PreferenceValue).setString(value)
                protoValue = builder.build() as PreferenceValue
            } else if (value is Set<*>) {
                // A Set is first packed into its own StringSetValue, which is then attached to the
                // outer value.
                val builder = PreferenceValue.newBuilder()
                val setBuilder = StringSetValue.newBuilder()
                setBuilder.copyOnWrite()
                (setBuilder.instance as StringSetValue).addAllStrings(value)
                builder.copyOnWrite()
                (builder.instance as PreferenceValue).setStringSet(setBuilder.build() as StringSetValue)
                protoValue = builder.build() as PreferenceValue
            } else {
                // A value that matches none of the handled types and is not a ByteArray stops
                // serialization with IllegalStateException naming its class.
                if (value !is ByteArray) {
                    error("PreferencesSerializer does not support type: " + value.javaClass.name)
                }
                val builder = PreferenceValue.newBuilder()
                val bytes = ProtoBytes.copyFrom(value, 0, value.size)
                builder.copyOnWrite()
                (builder.instance as PreferenceValue).setBytes(bytes)
                protoValue = builder.build() as PreferenceValue
            }

            mapBuilder.copyOnWrite()
            (mapBuilder.instance as PreferenceMap).mutablePreferencesMap().put(name, protoValue)
        }

        val message: ProtoMessage = mapBuilder.build() as PreferenceMap
        // Buffer size follows the message size up to the cap, e.g. a 100-byte message gets a
        // 100-byte buffer and a 10000-byte one gets 4096.
        val serializedSize = message.serializedSize(null)
        // The output buffer never exceeds 4096 bytes.
        val coded = CodedOutput(output, if (serializedSize > 4096) 4096 else serializedSize)
        message.writeTo(coded)
        // Flushes bytes still held in the buffer to the stream; a position of 0 means none remain.
        if (coded.position > 0) {
            coded.flushBuffer()
        }
    }

    /**
     * Centers within the parent and passes true as the element flag, unlike align.
     */
    fun matchParentSize(modifier: Modifier): Modifier {
        return modifier.then(AlignmentElement(BoxAlignment.center, true))
    }

    fun verbose(message: String) {
        if (canLog(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Warnings pass canLog at level 5 with no isLoggable check and carry the optional exception
     * into the log.
     */
    fun warn(message: String, e: Exception?) {
        if (canLog(5)) {
            Log.w("FirebaseCrashlytics", message, e)
        }
    }
}
