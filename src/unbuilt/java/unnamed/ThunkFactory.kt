/*
 * Acts as a single no-argument function whose body is chosen by kind. Each branch casts target to
 * the type it expects, so a target of the wrong type for its kind throws ClassCastException.
 * Branches range from plain getters and casts to window size computation, cache and database
 * setup, JSON parsing, preference clearing and classpath root discovery. Side-effect branches
 * return Unit, and no state is kept between calls apart from target.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteOpenHelper
import android.inputmethodservice.InputMethodService
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.customer.messaginginapp.state.InAppMessagingManager
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.Objects
import java.util.UUID
import okhttp3.Handshake
import org.json.JSONException
import org.json.JSONObject
import mivirio.cvbuilder.ui.launcher.LauncherActivity

/**
 * Deferred computation over [target]; [kind] selects which computation runs.
 */
class ThunkFactory(
    val target: Any?,
    val kind: Int,
) : Thunk {

    override fun invoke(): Any? {
        val target = this.target
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = target as Array<Any?>
                return ArrayWrapper(items)
            }
            1 -> return (target as LazyValueHolder).lazyValue.value as HeldValue
            2 -> {
                // A null state gives null instead of throwing.
                val state = target as MutableValueState?
                return if (state != null) state.value as List<*>? else null
            }
            3 -> return target as PassedValue
            4 -> return ValueComputer.compute(target as ValueComputer)
            5 -> {
                val info = target as WindowSizeInfo
                val size = info.packedSize
                val view = info.view
                // The size is derived from the context only when the stored packed size equals
                // zero. Otherwise the stored size is used as is, with the view's density.
                if (PackedSize.equalsPacked(size, PackedSize.Companion.getZero_YbymL2g())) {
                    val baseContext = view.context
                    // Walks the wrapper chain up to the hosting activity, input method service or application.
                    var found: Context? = null
                    var current: Context? = baseContext
                    // An Activity, InputMethodService or Application is itself a ContextWrapper,
                    // so the checks run inside the loop. The walk stops with found still null when
                    // the chain reaches a null base or a context that is not a wrapper.
                    while (current is ContextWrapper) {
                        if (current is Activity || current is InputMethodService || current is Application) {
                            found = current
                            break
                        }
                        if (current.baseContext == null) {
                            break
                        }
                        current = current.baseContext
                    }
                    if (found != null) {
                        val config = MetricsConfigProvider.holder.getOrCreate() as MetricsConfig
                        val metrics = WindowMetricsSource.Companion.getInstance().computeMetrics(found, config.settings)
                        // Width goes in the high 32 bits and height in the low 32. For 1080 by
                        // 2400 this is 1080 shl 32 or 2400. Masking the height keeps sign
                        // extension from overwriting the width bits.
                        val packed = (metrics.bounds().width().toLong() shl 32) or
                            (metrics.bounds().height().toLong() and 0xffffffffL)
                        return ScreenSize.Companion.fromPxSize_viCIZxY(packed, CommonUtils.densityOf(found))
                    }
                    // When no host context is found, the configuration's dp width and height are
                    // used with the base context's density.
                    val configuration = baseContext.resources.configuration
                    val density = CommonUtils.densityOf(baseContext)
                    val width = configuration.screenWidthDp.toFloat()
                    return ScreenSize.Companion.fromDpSize_itqla9I(
                        DpSizes.of(width, configuration.screenHeightDp.toFloat()),
                        density
                    )
                }
                return ScreenSize.Companion.fromPxSize_viCIZxY(size, CommonUtils.densityOf(view.context))
            }
            6 -> return ValueDeriver.derive(target as ValueDeriver)
            7 -> {
                (target as CustomerInfoSink).update(PreviewInfoSource.createPreviewCustomerInfo())
                return Unit
            }
            8 -> {
                val spec = target as CacheDirSpec
                val file = File(spec.context.cacheDir, spec.name)
                // mkdirs also creates missing parent directories, and the File is returned either
                // way.
                if (!file.exists()) {
                    file.mkdirs()
                }
                return file
            }
            9 -> {
                val manager = target as DiagnosticsManager
                val level = LogLevel.VERBOSE
                // The message is logged only when the configured level compares at or below
                // VERBOSE. The file is deleted regardless.
                if (LogConfig.logLevel.compareTo(level) <= 0) {
                    Log.v(
                        "[Purchases] - " + level.name,
                        "Diagnostics collection disabled. Deleting the diagnostics file."
                    )
                }
                manager.fileHelper.deleteFile()
                return Unit
            }
            10 -> return CommonUtils.asReadOnly((target as StateFlowOwner).mutableState.value as MutableFlow)
            11 -> {
                (target as LatchHolder).latch.await()
                return Unit
            }
            12 -> {
                val cacheDir = (target as FontCacheProvider).context.cacheDir
                // A null cache directory gives null instead of a File.
                return if (cacheDir != null) File(cacheDir, "rc_paywall_fonts") else null
            }
            13 -> {
                val config = target as OpenHelperConfig
                val context = config.context
                val name = config.name
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name is given and the flag is set.
                // Otherwise the name is passed unchanged, and for SQLiteOpenHelper a null name
                // means an in-memory database.
                if (name != null && config.useNoBackupDirectory) {
                    val file = File(Objects.requireNonNull(context.noBackupFilesDir), name)
                    helper = DatabaseOpenHelper(
                        context,
                        file.absolutePath,
                        DatabaseRef(),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        context,
                        config.name,
                        DatabaseRef(),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is configured before the helper is returned; the database
                // itself is not opened here.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }
            14 -> return (target as ModelSource).build()
            15 -> {
                val raw = (target as PayloadHolder).payload
                // A blank payload is treated like no payload.
                val payload: String? = if (StringChecks.isBlank(raw)) null else raw
                if (payload != null) {
                    var parsed: JSONObject? = null
                    try {
                        parsed = JSONObject(payload)
                    } catch (e: JSONException) {
                        Log.e("[Purchases] - ERROR", "Failed to parse payload as JSON: " + payload, e)
                    }
                    if (parsed != null) {
                        return parsed
                    }
                }
                // Blank, absent or unparsable payloads all end here, so the caller always gets a
                // non-null object; parse failures are logged first.
                return JSONObject()
            }
            16 -> return Handshake.Companion.a(target as List<*>)
            17 -> {
                val store = (target as PrefsOwner).store
                // Locking on the store keeps two clears of the same store from interleaving their
                // edits. Null keys are skipped, and only keys passing the prefix check are removed
                // before apply.
                synchronized(store) {
                    val editor = store.prefs.edit()
                    for (key in store.prefs.all.keys) {
                        if (key != null && StringPrefixes.startsWith(key, store.keyPrefix, false)) {
                            editor.remove(key)
                        }
                    }
                    editor.apply()
                }
                return Unit
            }
            18 -> return InAppMessagingManager.d(target as InAppMessagingManager)
            19 -> {
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                val systemService = ((target as InputTarget).hostView as View).context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            20 -> {
                val state = (target as GateOwner).state
                // True when the state is inactive, or when it is active but overridden.
                return !state.isActive() || state.isOverridden()
            }
            21 -> {
                val context: Context = target as LauncherActivity
                return UploadRecoveryStore(
                    Objects.requireNonNull(context.getSharedPreferences("launcher_upload_recovery", 0))
                )
            }
            22 -> {
                val node = (target as NodeOwner).node
                // The main measure pass is always marked invalid, while a remeasure is requested
                // only when a lookahead pass exists.
                node.measurePass.invalidated = true
                val lookahead = node.lookaheadPass
                if (lookahead != null) {
                    lookahead.requestRemeasure()
                }
                return Unit
            }
            23 -> {
                val store = (target as StoreInstaller).holder.store as ManagedStore
                // Bypassed stores are left alone. Otherwise a second entry fails through
                // Errors.fail, and the entered flag is set only after enter returns.
                if (!store.isBypassed) {
                    if (store.entered) {
                        Errors.fail(
                            "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"
                        )
                    }
                    store.enter()
                    store.entered = true
                }
                return Unit
            }
            24 -> return (target as ValueBox).content
            25 -> return (target as NodeStateSource).currentValue()
            26 -> {
                val source = target as WrappedSource
                return SourceWrapper(source)
            }
            27 -> {
                // The cast only checks the type; the result is a fresh random UUID string.
                target as RandomIdGenerator
                return UUID.randomUUID().toString()
            }
            28 -> {
                val dispatcher = target as PositionDispatcher
                // The pending callback is cleared before dispatching. The trace section is closed
                // in finally even if dispatch throws.
                dispatcher.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            else -> {
                val roots = target as ResourceRoots
                val classLoader = roots.classLoader
                val fileSystem = roots.systemFileSystem
                // Directory roots come from the class loader's resources for the empty name, and
                // any URL whose protocol is not file is skipped.
                val directoryUrls = Collections.list(classLoader.getResources(""))
                val directoryRoots = ArrayList<RootEntry>()
                for (url in directoryUrls) {
                    val entry: RootEntry? = if (url.protocol != "file") {
                        null
                    } else {
                        RootEntry(fileSystem, FsPath.fromFile(File(url.toURI())))
                    }
                    if (entry != null) {
                        directoryRoots.add(entry)
                    }
                }
                val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<RootEntry>()
                for (url in manifestUrls) {
                    val urlString = url.toString()
                    var separator = -1
                    // Only URLs of the form jar:file:...!... are used. substring(4, separator)
                    // drops "jar:" and cuts at the "!", so jar:file:/a/b.jar!/META-INF/MANIFEST.MF
                    // gives file:/a/b.jar.
                    val entry: RootEntry? = if (StringPrefixes.startsWith(urlString, "jar:file:", false) &&
                        StringChecks.findIndex(6, urlString, "!").also { separator = it } != -1
                    ) {
                        // Opens the jar file named after the "jar:" scheme as a zip file system.
                        val zip = ZipOpener.openZip(
                            FsPath.fromFile(File(URI.create(urlString.substring(4, separator)))),
                            fileSystem,
                            PathFilter(6)
                        )
                        RootEntry(zip, ResourceRoots.rootPath)
                    } else {
                        null
                    }
                    if (entry != null) {
                        jarRoots.add(entry)
                    }
                }
                // Jar roots are passed first and directory roots second.
                return Lists.concat(jarRoots, directoryRoots)
            }
        }
    }
}
