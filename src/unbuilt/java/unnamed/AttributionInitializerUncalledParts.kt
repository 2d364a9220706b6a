// AttributionInitializer's kinds that nothing in the build makes (only kind 28, SegWelcomeActivity's scope,
// is made; it stays in src/main/java/unnamed/AttributionInitializer.kt). Moved verbatim (n1).
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteOpenHelper
import android.inputmethodservice.InputMethodService
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.customer.messaginginapp.state.InAppMessagingManager
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.Objects
import java.util.UUID
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Handshake
import mivirio.cvbuilder.ui.launcher.LauncherActivity
import mivirio.cvbuilder.ui.segmentation.SegWelcomeActivity

/**
 * One function object for many unrelated producers. Kind picks the branch and the cast applied to
 * target, so pairing a kind with the wrong target type ends in ClassCastException.
 */
class AttributionInitializerUncalledParts(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Any kind outside 0 to 27, negatives included, takes the else branch and treats target as a
     * LocalsConsumer. Only kinds 2 and 3 accept a null target without throwing. Kind 15 casts to a
     * nullable type, then fails at !!.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return ParcelWriter(target as Array<Any?>)
            1 -> return (target as ValueHolder).lazyValue.value as HolderContent
            // A null target and a null value both give null. A value that is not a List throws
            // ClassCastException.
            2 -> return (target as MutableValue?)?.value as List<*>?
            3 -> return target as StoredValue?
            4 -> return StateNode.snapshotOf(target as StateNode)
            5 -> {
                // size and view are read once before the zero test, so both branches work from the
                // same pair.
                val sizeSource = target as ViewSizeSource
                val size = sizeSource.size
                val view = sizeSource.view
                // Only a zero packed size falls back to measuring the window; any other size is
                // used directly at the end.
                if (PackedSize.isSame(size, PackedSize.Companion.getZero_YbymL2g())) {
                    // The view's own context is kept, because the dp fallback below uses it rather
                    // than the unwrapped one.
                    val context = view.getContext()
                    // context2 stays null unless the walk finds an Activity, InputMethodService or
                    // Application.
                    var context2: Context? = null
                    var context3: Context? = context
                    // Unwrap ContextWrappers until an Activity, InputMethodService or Application
                    // turns up. The search stops at a null base context.
                    while (context3 is ContextWrapper) {
                        // The first match wins, so an Activity wrapped around another Activity
                        // stops at the outer one.
                        if (context3 is Activity || context3 is InputMethodService || context3 is Application) {
                            context2 = context3
                            break
                        }
                        val base = (context3 as ContextWrapper).baseContext
                        // A base that is not a ContextWrapper ends the loop at the while test
                        // instead, leaving context2 null unless the last wrapper matched.
                        context3 = if (base != null) base else context3
                        if (base == null) break
                    }
                    // With such a context, the pixel bounds come from window metrics; otherwise
                    // the configuration's dp screen size is used.
                    if (context2 != null) {
                        // The cast to MetricsConfig throws if the holder yields another type. Its
                        // densityHelper is handed to computeMetrics.
                        val config = WindowConfig.holder.getOrCreate() as MetricsConfig
                        val metrics = WindowMetricsCalculators.Companion.getInstance()
                            .computeMetrics(context2, config.densityHelper)
                        // Width and height come from the same metrics object, so they describe one
                        // measurement.
                        val width = metrics.bounds().width()
                        val height = metrics.bounds().height()
                        // Density is taken from the matched context2, while the dp fallback takes
                        // it from the view's context.
                        val density = SharedUtils.densityOf(context2)
                        // Width goes in the high 32 bits and height in the low 32: 1080 x 2400
                        // packs to (1080 shl 32) or 2400. The mask stops a negative height from
                        // filling the high bits.
                        return WindowSizeSpec.Companion.fromPxSize_viCIZxY((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL), density)
                    }
                    // Reached when the chain holds no Activity, InputMethodService or Application,
                    // for example a view whose context chain ends at a plain Context.
                    val configuration = context.getResources().configuration
                    val density2 = SharedUtils.densityOf(context)
                    val dpSize = DpSizes.of(configuration.screenWidthDp.toFloat(), configuration.screenHeightDp)
                    return WindowSizeSpec.Companion.fromDpSize_itqla9I(dpSize, density2)
                }
                // A non-zero size is passed straight through with the view context's density, and
                // no window measurement happens.
                return WindowSizeSpec.Companion.fromPxSize_viCIZxY(size, SharedUtils.densityOf(view.getContext()))
            }
            // The snapshot is cast before requireValue sees it, so a state value of another type
            // fails at the cast first.
            6 -> return Preconditions.requireValue((target as StateOwner).state.value as StateSnapshot)
            // Returns only after latch.await returns, so the caller's thread waits for as long as
            // that takes.
            7 -> {
                (target as LatchHolder).latch.await()
                return Unit
            }
            8 -> {
                val config = target as DatabaseConfig
                val context = config.context
                // name may be null. A null name skips the no-backup path and is passed as it is to
                // OpenHelper.
                val name = config.name
                // The no-backup directory is used only when a name is given and the flag is set.
                val helper: SQLiteOpenHelper = if (name != null && config.useNoBackupDirectory) {
                    // requireNonNull throws NullPointerException if noBackupFilesDir is null,
                    // before any helper is built.
                    val file = File(Objects.requireNonNull(context.noBackupFilesDir), name)
                    // The absolute path goes where the other branch passes the bare name. Each
                    // helper gets its own new DbHolder.
                    OpenHelper(context, file.getAbsolutePath(), DbHolder(), config.callback, config.allowDataLossOnRecovery)
                } else {
                    OpenHelper(context, config.name, DbHolder(), config.callback, config.allowDataLossOnRecovery)
                }
                // Applied in both branches before the helper is returned, so callers receive it
                // already configured.
                helper.setWriteAheadLoggingEnabled(config.enableWriteAheadLogging)
                return helper
            }
            9 -> return (target as Producer).produce()
            10 -> {
                // The cast is unchecked: only the function shape is tested at runtime, and the
                // List cast happens when the result comes back.
                val supplier = target as () -> Any?
                return try {
                    // An unverified SSL peer gives an empty list; other exceptions propagate.
                    supplier() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
            11 -> return Handshake.Companion.a(target as List<*>)
            12 -> return InAppMessagingManager.d(target as InAppMessagingManager)
            // The service is looked up by its name string. A null from getSystemService makes the
            // non-null cast throw.
            13 -> return ((target as ViewRef).view as View).context.getSystemService("input_method") as InputMethodManager
            14 -> {
                val controllerRef = target as ControllerRef
                val controller = controllerRef.controller
                // Example: an inactive controller gives true. An active one gives true only when
                // forced, otherwise false.
                return !controller.isActive() || controller.isForced()
            }
            // A null target throws at !! before preferences are read. The 0 mode is
            // Context.MODE_PRIVATE.
            15 -> return UploadRecoveryStore(Objects.requireNonNull((target as LauncherActivity?)!!.getSharedPreferences("launcher_upload_recovery", 0)))
            16 -> {
                val layoutDelegate = (target as LayoutOwner).layoutDelegate
                // The forced-remeasure flag is set even when node is null; only the invalidation
                // is skipped.
                layoutDelegate.measurePass.forceRemeasure = true
                val node = layoutDelegate.node
                node?.invalidateLayout()
                return Unit
            }
            17 -> {
                // The store must be a ManagedValuesStore, or this throws before any flag is read.
                val store = (target as StoreInstaller).holder.store as ManagedValuesStore
                // A disposed store is left alone. Entering the same store a second time is
                // reported through IllegalStates.raise.
                if (!store.isDisposed) {
                    if (store.isEntered) {
                        // The branch does not return here. Whether enter() still runs afterwards
                        // depends on whether raise throws.
                        IllegalStates.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    // enter runs before isEntered is set, so if enter throws, the flag stays
                    // false.
                    store.enter()
                    store.isEntered = true
                }
                return Unit
            }
            18 -> return (target as ValueBox).content
            19 -> return (target as LayoutSource).compute()
            20 -> return ControllerWrapper(target as Controller)
            21 -> {
                // The target is only type-checked. Because the id comes from UUID.randomUUID, each
                // call returns a different random string.
                target as RandomIdGenerator
                return UUID.randomUUID().toString()
            }
            22 -> {
                val dispatcher = target as PositionDispatcher
                // Cleared first, so anything set during dispatch is kept rather than wiped
                // afterwards.
                dispatcher.pending = null
                // The section name is what appears in system traces around the dispatch.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    // Ending the section in finally keeps trace sections balanced when dispatch
                    // throws.
                    Trace.endSection()
                }
                return Unit
            }
            23 -> {
                val fileSystem = target as ClassLoaderFileSystem
                val classLoader = fileSystem.classLoader
                val systemFileSystem = fileSystem.systemFileSystem
                // The empty name lists classpath roots. Only file: URLs become directory entries;
                // other protocols are skipped.
                val resources = classLoader.getResources("")
                // Collections.list drains the whole enumeration into a list before any URL is
                // handled.
                val list1 = Collections.list(resources)
                val arrayList = ArrayList<Pair<*, *>>()
                val iterator = list1.iterator()
                while (iterator.hasNext()) {
                    val url: URL = iterator.next()
                    // Example: a file: directory URL becomes a pair of the system file system and
                    // that directory's path. A jar: URL gives null here and is dropped.
                    val entry: Pair<*, *>? = if (url.getProtocol() == "file") {
                        // url.toURI throws URISyntaxException for a URL that is not a valid URI,
                        // and that exception propagates out of invoke.
                        val path = FilePath.Companion.get(File(url.toURI()))
                        Pair(systemFileSystem, path)
                    } else null
                    if (entry != null) arrayList.add(entry)
                }
                // A second pass over every visible META-INF/MANIFEST.MF, used to find the jars on
                // the classpath.
                val resources2 = classLoader.getResources("META-INF/MANIFEST.MF")
                val list2 = Collections.list(resources2)
                val arrayList2 = ArrayList<Pair<*, *>>()
                val iterator2 = list2.iterator()
                while (iterator2.hasNext()) {
                    val manifestUrl: URL = iterator2.next()
                    // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", substring(4, last '!') gives
                    // "file:/a/b.jar", which is opened as a zip and mounted at ROOT.
                    val entry: Pair<*, *>? = if (manifestUrl.toString().startsWith("jar:file:") &&
                        manifestUrl.toString().lastIndexOf("!") != -1) {
                        val urlString = manifestUrl.toString()
                        // lastIndexOf means a URL containing several '!' is split at the final
                        // one.
                        val separator = urlString.lastIndexOf("!")
                        val jarUri = URI.create(urlString.substring(4, separator))
                        val jarPath = FilePath.Companion.get(File(jarUri))
                        // Every jar is paired with ROOT rather than with a path inside the jar.
                        Pair(ZipSupport.openZip(jarPath, systemFileSystem, EntryFilter(16)), ClassLoaderFileSystem.ROOT)
                    } else null
                    if (entry != null) arrayList2.add(entry)
                }
                // Jar entries come before the directory roots in the result.
                return arrayList2 + arrayList
            }
            24 -> {
                val entry = target as LazyEntry
                val resolver = entry.resolver
                val value = entry.value
                // An unset value is reported through Failures.fail and gives null.
                return if (value != null) resolver.resolve(entry, value) else {
                    // If Failures.fail returns instead of throwing, the branch yields null.
                    Failures.fail("Value should be initialized")
                    null
                }
            }
            25 -> return ScopeOps.create(target as ScopeSource)
            26 -> return ScopeFactory.build(target as ScopeConfig)
            27 -> {
                val node = target as StyleNode
                // The looked-up value is cast to EdgeValues?, so a null value is allowed and
                // stored as a null style.
                node.style = NodeLocals.currentValueOf(node, LocalKeys.edgeValues) as EdgeValues?
                val style = node.style
                // A null style gives null resolved edges.
                node.resolvedStyle = if (style != null) ResolvedEdges(style.left, style.top, style.right, style.bottom) else null
                return Unit
            }
            else -> {
                // Reached for kind 28 and for any kind outside 0 to 27.
                val consumer = target as LocalsConsumer
                // The consumer's own localKey selects which value is observed.
                return NodeLocals.observeValue(consumer, consumer.localKey)
            }
        }
    }
}
