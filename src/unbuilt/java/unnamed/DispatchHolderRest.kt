/*
 * Bundles many unrelated behaviours in one class. tag records which constructor ran, and the two
 * slots primary and secondary hold that kind's state. Each method only works for the kind whose
 * slot types it casts to, and throws ClassCastException on any other. The kinds include a
 * connectivity monitor that fans reachability out to listeners, a hex decoder driven by a lookup
 * table, a serializer cache and polymorphic registry, a database opener guarded by thread and file
 * locks, a cloud-function HTTP callback that completes a TaskCompletionSource, text-field helpers
 * and an AES parameter builder. Methods of one kind call each other: the four offset queries go
 * through layoutResult, and D, G and cancel go through currentEntry.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.res.TypedArray
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.gms.tasks.TaskCompletionSource

import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.nio.channels.spi.AbstractInterruptibleChannel
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlinx.serialization.KSerializer

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

// The kinds of DispatchHolder that nothing in the build makes (library internals merged into one
// class by the shrinker); moved here verbatim from DispatchHolder.kt.
class DispatchHolder : kf9, rv9, jn8, Callback, za5, gla, lla, wp8 {

    companion object {
        // Expected record types of the three PFB segments.
        @JvmField
        val PFB_RECORD_TYPES = intArrayOf(1, 2, 1)

        /**
         * Works only on a tag-13 holder, whose constructor allocated the w25 point and a
         * ten-element LongArray in secondary. Each je1.U call is handed one of those holder arrays
         * first, followed by two arrays taken from other; otherPoint.d feeds two of the calls.
         */
        @JvmStatic
        fun multiply(holder: DispatchHolder, other: d71) {
            val point = holder.primary as w25
            val otherPoint = other.b as w25
            val factor = other.c as LongArray
            je1.U(point.b as LongArray, otherPoint.b as LongArray, factor)
            val otherSecondary = otherPoint.secondary as LongArray
            val otherThird = otherPoint.d as LongArray
            je1.U(point.secondary as LongArray, otherSecondary, otherThird)
            je1.U(point.d as LongArray, otherThird, factor)
            je1.U(holder.secondary as LongArray, otherPoint.b as LongArray, otherSecondary)
        }

        /**
         * Bit 2 of mask forces the gap to zero. An anchor index of -2 gives "start", -1 gives
         * "end", 0 gives "left" and 1 gives "right"; any other index is logged and keeps "start".
         * The array holds anchor.a's text, the side, the gap and 0, and is stored in the primary
         * container under the key held in secondary. For example, index 1 with margin 8 and mask 2
         * gives "right", 0 and 0 after the anchor text.
         */
        @JvmStatic
        fun linkTo(holder: DispatchHolder, anchor: w02, margin: Float, mask: Int) {
            var gap = margin
            if ((mask and 2) != 0) {
                gap = 0.0f
            }
            val index = anchor.b
            var side = "start"
            if (index != -2) {
                if (index != -1) {
                    if (index == 0) {
                        side = "left"
                    } else if (index != 1) {
                        Log.e("", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                    } else {
                        side = "right"
                    }
                } else {
                    side = "end"
                }
            }
            val array: m71 = l71(CharArray(0))
            array.n(u71.n(anchor.a.toString()))
            array.n(u71.n(side))
            array.n(p71(gap))
            array.n(p71(0.0f))
            (holder.primary as r71).D(holder.secondary as String, array)
        }
    }

    /**
     * Kinds without a constructor of their own start here. Each branch fills both slots, and any
     * tag not listed gets two csb(true) values.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            13 -> {
                primary = w25()
                secondary = LongArray(10)
            }
            16 -> {
                primary = byteArrayOf()
                // Lookup table from character code to nibble value, -1 for invalid characters.
                val table = ByteArray(128)
                secondary = table
                for (index in 0 until 128) {
                    table[index] = -1
                }
                val alphabet = primary as ByteArray
                for (index in alphabet.indices) {
                    table[alphabet[index].toInt()] = index.toByte()
                }
                // Uppercase 'A' to 'F' (codes 65 to 70) copy the entries of lowercase 'a' to 'f'
                // (97 to 102), so decode treats both cases alike.
                table[65] = table[97]
                table[66] = table[98]
                table[67] = table[99]
                table[68] = table[100]
                table[69] = table[101]
                table[70] = table[102]
            }
            24 -> {
                primary = qe6(0)
                secondary = null
            }
            26 -> {
                primary = AtomicLong()
                secondary = AtomicLong()
            }
            else -> {
                primary = csb(true)
                secondary = csb(true)
            }
        }
    }




    /**
     * Tag 3. primary keeps the context for isConnected, and secondary keeps the listener list that
     * notifyNetworkStatus walks. The lifecycle and component callbacks share one AtomicBoolean.
     * When a ConnectivityManager exists, a default-network callback is registered; otherwise the
     * connectivity-change broadcast is used instead. The application context must be an
     * Application, or the cast throws.
     */
    constructor(context: Context) {
        tag = 3
        secondary = ArrayList<Any?>()
        ekc.F(context != null, "Context must be non-null")
        primary = context
        val systemService = context.getSystemService("connectivity") as ConnectivityManager?
        val applicationContext: Application = context.applicationContext as Application
        val ab = AtomicBoolean()
        applicationContext.registerActivityLifecycleCallbacks(sr(0, this, ab))
        applicationContext.registerComponentCallbacks(tr(ab))
        if (systemService != null) {
            systemService.registerDefaultNetworkCallback(bq(this, 1))
        } else {
            context.registerReceiver(
                ur(this),
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
        }
    }

    /**
     * Tag 0. secondary holds the wrapper built by ugb.w0, whose value inputMethodManager returns.
     */
    constructor(view: View?) {
        tag = 0
        primary = view
        secondary = ugb.w0(
            by5.NONE,
            w55(this, 3)
        )
    }

    /**
     * Tag 5. The pxc helper in secondary is what onCreateInputConnection, setEnabled and
     * loadFromAttributes read.
     */
    constructor(editText: EditText) {
        tag = 5
        primary = editText
        secondary = pxc(editText)
    }

    constructor(selector: aw5) {
        tag = 20
        primary = selector
        secondary = dw6()
    }

    /**
     * Tag 8. The factory builds serializers on demand, and the concurrent map caches them per Java
     * class (see a).
     */
    constructor(factory: bh4) {
        tag = 8
        primary = factory
        secondary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Running the tag-13 constructor first allocates the arrays that multiply then writes into.
     */
    constructor(other: d71) : this(13) {
        multiply(this, other)
    }

    /**
     * Tag 4. The destination IDs in primary are the set that matchDestination tests against.
     */
    constructor(destinationIds: HashSet<*>, drawerLayout: DrawerLayout?, fallback: cg6?) {
        tag = 4
        primary = destinationIds
        secondary = drawerLayout
    }

    constructor(scope: lj1) {
        tag = 27
        primary = scope
        secondary = ArrayList<Any?>()
    }

    constructor(target: p4a) {
        tag = 24
        primary = qe6(0)
        secondary = target
    }

    /**
     * Unlike most kinds, secondary holds the manager and primary the driver; e depends on this
     * order.
     */
    constructor(manager: pb9, driver: kf9) {
        tag = 6
        secondary = manager
        primary = driver
    }

    constructor(state: pp8) {
        tag = 29
        primary = state
        secondary = f9a.b(to8(this, 0))
        f9a.b(to8(this, 1))
    }

    /**
     * Uses the same index-to-side mapping as linkTo. The resulting side name in secondary is the
     * key under which linkTo stores its array.
     */
    constructor(container: r71, index: Int) {
        tag = 10
        primary = container
        var s = "start"
        when (index) {
            1 -> {
                s = "right"
            }
            0 -> {
                s = "left"
            }
            -1 -> {
                s = "end"
            }
            -2 -> {
            }
            else -> {
                Log.e("", "verticalAnchorIndexToAnchorName: Unknown vertical index")
            }
        }
        secondary = s
    }

    /**
     * Tag 18. The layout result lives in a gp7 cell, so setLayoutResult can replace it and the
     * offset queries always read the latest one.
     */
    constructor(field: ys5, layoutResult: dm6) {
        tag = 18
        primary = field
        secondary = jb2.O(layoutResult)
    }

    /**
     * A null connection stays null. One that is already an mk3 is returned as is, so it is never
     * wrapped twice. Any other connection is wrapped with the editor info and the EditText held by
     * the helper.
     */
    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo): mk3? {
        val helper = secondary as pxc
        val wrapped: InputConnection?
        if (connection == null) {
            wrapped = null
        } else {
            val inner = helper.b as d71
            wrapped = if (connection !is mk3) mk3(info, connection, inner.b as EditText) else connection
        }
        return wrapped as mk3?
    }

    /**
     * Expects three records. Each is a 128 marker byte, a type byte matching PFB_RECORD_TYPES, a
     * four-byte little-endian size, and then the data. The 18-byte minimum is those three 6-byte
     * headers, so primary gets bs.size - 18 bytes, holding all segment data end to end. secondary
     * keeps each segment's size; for example, size bytes 10 00 00 00 give 16. A malformed header
     * is reported through nt3.f and parsing stops.
     */
    @Throws(EOFException::class)
    fun parsePfb(bs: ByteArray) {
        if (bs.size >= 18) {
            val stream = ByteArrayInputStream(bs)
            primary = ByteArray(bs.size - 18)
            secondary = IntArray(3)
            var record = 0
            var position = 0
            while (record < 3) {
                if (stream.read() == 128) {
                    if (stream.read() == PFB_RECORD_TYPES[record]) {
                        val size = stream.read() + (stream.read() shl 8) + (stream.read() shl 16) + (stream.read() shl 24)
                        // A size whose top byte is 128 or more turns negative in the shift and is
                        // rejected.
                        if (size >= 0) {
                            (secondary as IntArray)[record] = size
                            val data = primary as ByteArray
                            // A record that starts once the buffer is already full throws, even
                            // when its size is zero.
                            if (position >= data.size) {
                                throw EOFException("attempted to read past EOF")
                            }
                            if (size > data.size - position) {
                                throw EOFException(
                                    lcc.u(size, "attempted to read ", position, " bytes at position ", " into array of size ")
                                        .append((primary as ByteArray).size)
                                        .append(", but only space for ").append((primary as ByteArray).size - position)
                                        .append(" bytes left").toString()
                                )
                            }
                            val read = stream.read(data, position, size)
                            if (read >= 0) {
                                position += read
                                record++
                                continue
                            }
                            c.l()
                            return
                        }
                        nt3.f(lcc.i(size, "PFB record size is negative: "))
                        return
                    }
                    nt3.f("Incorrect record type")
                    return
                }
                nt3.f("Start marker missing")
                break
            }
            return
        }
        nt3.f("PFB header missing")
    }

    /**
     * Listeners are called while the list's lock is held, so a listener that blocks also delays
     * every other caller waiting on that lock.
     */
    fun notifyNetworkStatus(reachable: Boolean) {
        synchronized(secondary as ArrayList<*>) {
            val listeners = secondary as ArrayList<*>
            val size = listeners.size
            var index = 0
            while (index < size) {
                val listener = listeners[index]
                index++
                @Suppress("UNCHECKED_CAST")
                (listener as w22<zz1>).accept(if (reachable) zz1.REACHABLE else zz1.UNREACHABLE)
            }
        }
    }

    /**
     * The event is handled only when the current entry has an f and f.e() is false; otherwise the
     * method returns true. f.i runs with the thread's snapshot made non-observable. The finally
     * block restores that snapshot and its read observer even when f.i throws.
     */
    override fun D(event: ly1): Boolean {
        val et = currentEntry()
        var readObserver: bh4? = null
        val f = et?.f
        if (f != null && !f.e()) {
            val snapshots = q8a.e
            val currentThreadSnapshot = snapshots.getCurrentThreadSnapshot()
            if (currentThreadSnapshot != null) {
                readObserver = currentThreadSnapshot.e()
            }
            val previous = snapshots.makeCurrentNonObservable(currentThreadSnapshot)
            try {
                return f.i(event)
            } finally {
                snapshots.restoreNonObservable(currentThreadSnapshot, previous, readObserver)
            }
        }
        return true
    }

    /**
     * Entering the foreground only pushes a connected state; being offline is not reported here.
     */
    fun onForeground() {
        b01.v(1, "AndroidConnectivityMonitor", "App has entered the foreground.")
        if (isConnected()) {
            notifyNetworkStatus(true)
        }
    }

    /**
     * Does nothing when the state is unchanged. A pending init callback is removed from the fk3
     * registry under its write lock before the flag flips. Only enabling calls a31.c again,
     * passing fk3.a().c().
     */
    fun setEnabled(enabled: Boolean) {
        val watcher = ((secondary as pxc).b as d71).c as a31
        if (watcher.b != enabled) {
            if (watcher.d as xk3? != null) {
                val fk = fk3.a()
                val callback = watcher.d as xk3
                ehd.n(callback, "initCallback cannot be null")
                val lock: ReentrantReadWriteLock = fk.a
                lock.writeLock().lock()
                try {
                    fk.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.b = enabled
            if (enabled) {
                a31.c(watcher.c, fk3.a().c())
            }
        }
    }

    override fun G(): Boolean {
        val et: et5? = currentEntry()
        if (et != null) {
            val f = et.f
            if (f != null) {
                return f.e()
            }
        }
        return true
    }

    /**
     * Only 16 or 32 is accepted, so 24, for example, throws. build reads the stored size.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySizeBytes(size: Int) {
        if (size != 16 && size != 32) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size))
        }
        primary = size
    }

    /**
     * Pairs accumulate in registration order, and registerIn applies them later.
     */
    fun addSubclass(subclass: lj1, serializer: KSerializer<*>) {
        @Suppress("UNCHECKED_CAST")
        (secondary as ArrayList<Any?>).add(tn7(subclass, serializer))
    }

    fun setLayoutResult(layoutResult: dm6?) {
        (secondary as gp7).value = layoutResult
    }

    /**
     * Cancellation is rethrown so the calling coroutine still cancels. A timeout or a transient
     * network error is logged as handled, with only its message. Any other failure is logged as an
     * error. Every failure returns RETRY_REQUIRED, and only a finished upload returns COMPLETE.
     */
    suspend fun upload(): UploadOutcome {
        val error: Exception = try {
            (secondary as OnboardUploader).upload()
            return UploadOutcome.COMPLETE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
        val timedOut = error is TimeoutException
        if (!timedOut) {
            if (!ErrorLogger.isTransientNetworkError(error)) {
                ErrorLogger.logError("DefaultSegOnboardFinisher.upload", "upload_failed", error)
                return UploadOutcome.RETRY_REQUIRED
            }
        }
        val category = if (timedOut) ErrorCategory.TIMEOUT_EXPECTED else ErrorCategory.NETWORK_TRANSIENT
        val details = Collections.singletonMap("message", error.message)
        ErrorLogger.logHandled(category, "DefaultSegOnboardFinisher.upload", "upload_failed", details)
        return UploadOutcome.RETRY_REQUIRED
    }

    /**
     * Looks up by the Java class of kClass. On a miss, the factory builds the serializer and
     * putIfAbsent keeps whichever entry was stored first. Callers racing on one class therefore
     * all get the same serializer, even if the factory ran more than once.
     */
    override fun a(kClass: nm5): KSerializer<*> {
        @Suppress("UNCHECKED_CAST")
        val cache = secondary as ConcurrentHashMap<Any, Any>
        val javaClass = qr.s(kClass)

        var entry = cache.get(javaClass)
        if (entry == null) {
            entry = m91((primary as bh4).invoke(kClass) as KSerializer<*>)
            val existing = cache.putIfAbsent(javaClass, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as m91).a
    }

    override fun apply(): hla {
        val state = primary as lt5
        val et = currentEntry()
        if (et != null) {
            state.c(et, false)
        }
        return state.e(secondary)
    }

    /**
     * Walks the linked elements starting at set.e until it reaches the Int.MAX_VALUE end marker.
     * The next index, bits 31 to 61 of the link, is read before any removal. An element whose key,
     * taken from the selector, has already been counted 7 times is removed, so at most seven
     * elements per key stay. With nine elements sharing a key, the eighth and ninth are removed.
     */
    override fun b(items: kla) {
        val counts = secondary as dw6
        counts.a()
        val set = items.b as iw6
        val elements = set.b
        val links = set.c
        var index = set.e
        while (index != Int.MAX_VALUE) {
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (primary as aw5).b(element)
            val slot = counts.d(key)
            val count = if (slot >= 0) counts.c[slot] else 0
            if (count == 7) {
                items.remove(element)
            } else {
                counts.h(count + 1, key)
            }
            index = next
        }
    }

    override fun c(event: gh8) {
        (secondary as bh4).invoke(event)
    }

    override fun cancel() {
        val et = currentEntry()
        if (et?.f != null) {
            (primary as lt5).g(secondary)
        }
    }

    override fun d(): ua5? {
        return null
    }

    /**
     * Named databases resolve to the app's database path, while ":memory:" stays as is and never
     * takes the file lock. The thread lock is taken first and released last. The file lock's
     * channel is closed and cleared on both the failure and the success path. manager.b is set
     * only while the configuration callback runs, so an open re-entered from inside that callback
     * throws the recursive-initialization error.
     */
    override fun e(name: String): hf9 {
        val manager = secondary as pb9
        var fileName = name
        if (fileName != ":memory:") {
            fileName = manager.c.a.getDatabasePath(fileName).absolutePath
        }
        val lock = et3(
            fileName,
            !manager.a && !manager.b && fileName != ":memory:"
        )
        val threadLock: ReentrantLock = lock.a
        threadLock.lock()

        val processLock = lock.b
        try {
            if (processLock != null) {
                try {
                    processLock.a()
                } catch (error: Throwable) {
                    throw IllegalStateException(
                        "Unable to open database '" + fileName + "'. Was a proper path / name used in Room's database builder?",
                        error
                    )
                }
            }
            val connection: hf9 = try {
                if (manager.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val opened = (primary as kf9).e(fileName)
                if (!manager.a) {
                    try {
                        manager.b = true
                        manager.b(opened)
                    } finally {
                        manager.b = false
                    }
                } else {
                    // An already-configured manager only sets the synchronous mode: NORMAL under
                    // write-ahead logging, FULL otherwise. It then passes the connection to pb9.a
                    // and manager.d.d.
                    if (manager.c.g == tb9.WRITE_AHEAD_LOGGING) {
                        rq2.F(opened, "PRAGMA synchronous = NORMAL")
                    } else {
                        rq2.F(opened, "PRAGMA synchronous = FULL")
                    }
                    pb9.a(opened)
                    manager.d.d(opened)
                }
                opened
            } catch (error: Throwable) {
                if (processLock != null) {
                    val channel: AbstractInterruptibleChannel? = processLock.b
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            processLock.b = null
                        }
                    }
                }
                throw error
            }
            if (processLock != null) {
                val channel: AbstractInterruptibleChannel? = processLock.b
                if (channel != null) {
                    try {
                        channel.close()
                    } finally {
                        processLock.b = null
                    }
                }
            }
            return connection
        } finally {
            threadLock.unlock()
        }
    }

    /**
     * Two items count as equal exactly when the selector maps them to equal keys, the same keys
     * that b counts by.
     */
    override fun f(first: Any?, second: Any?): Boolean {
        val selector = primary as aw5
        return selector.b(first) == selector.b(second)
    }

    /**
     * Both the key size and the variant must be set. A missing one is reported through r1c.m and
     * yields null.
     */
    fun build(): wi? {
        val keySize = primary as Int?
        if (keySize != null) {
            if (secondary as vi? != null) {
                return wi(keySize, secondary as vi)
            }
            r1c.m("Variant is not set")
            return null
        }
        r1c.m("Key size is not set")
        return null
    }

    override fun getValue(thisRef: Any?, property: bn5): Any? {
        return primary
    }

    override fun h(value: v97) {
        (primary as bh4).invoke(value)
    }

    /**
     * Each pair goes into two per-scope maps, class to serializer and serial name to serializer,
     * each created on first use. Registering the same serializer again is accepted. A class
     * already bound to another serializer throws wa5. A serial name already bound to another
     * serializer is traced back through the class map to the class owning it, and the error names
     * both. If no class owns it, the clash is reported through fc2.e and the pair is skipped.
     */
    fun registerIn(builder: on) {
        val entries = secondary as ArrayList<*>
        val size = entries.size
        var index = 0
        while (index < size) {
            val next = entries[index] as tn7
            index++
            val subclass = next.a as nm5
            val serializer = next.b as KSerializer<*>
            val scope = primary as lj1
            val serialName = serializer.descriptor.a()
            @Suppress("UNCHECKED_CAST")
            val byClass = builder.c as HashMap<Any?, Any?>

            var classEntry = byClass.get(scope)
            if (classEntry == null) {
                classEntry = HashMap<Any?, Any?>()
                byClass.put(scope, classEntry)
            }
            @Suppress("UNCHECKED_CAST")
            val classSerializers: MutableMap<Any?, Any?> = classEntry as MutableMap<Any?, Any?>
            @Suppress("UNCHECKED_CAST")
            val byName = builder.e as HashMap<Any?, Any?>
            var nameEntry = byName.get(scope)
            if (nameEntry == null) {
                nameEntry = HashMap<Any?, Any?>()
                byName.put(scope, nameEntry)
            }
            @Suppress("UNCHECKED_CAST")
            val nameSerializers: MutableMap<Any?, Any?> = nameEntry as MutableMap<Any?, Any?>
            val registered = classSerializers.get(subclass) as KSerializer<*>?
            if (registered != null && registered != serializer) {
                throw wa5(scope, subclass)
            }
            val registeredByName = nameSerializers.get(serialName) as KSerializer<*>?
            if (registeredByName != null && registeredByName != serializer) {
                val iterable: Iterable<*> = classSerializers.entries
                val iterator = a80(iterable, 1).iterator()
                var found: Any?
                do {
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    found = iterator.next()
                } while ((found as MutableMap.MutableEntry<*, *>).value !== registeredByName)
                val match = found as MutableMap.MutableEntry<*, *>?
                if (match != null) {
                    val key = match.key as nm5?
                    if (key != null) {
                        throw IllegalArgumentException(
                            "Multiple polymorphic serializers in a scope of '$scope' " +
                                    "have the same serial name '$serialName': " +
                                    "$serializer for '$subclass' and $registeredByName for '$key'"
                        )
                    }
                }
                fc2.e(serialName, " is registered in the module but no Kotlin class is associated with it.", "Name ")
                continue
            }
            classSerializers.put(subclass, serializer)
            nameSerializers.put(serialName, serializer)
        }
    }

    /**
     * The range check uses offset > encoded.length - length, which avoids the overflow that offset
     * + length could hit. An odd length is rejected because each byte takes two characters, high
     * nibble first. Invalid characters map to -1, and -1 on either side makes the combined value
     * negative: a low -1 sets every bit, and a high -1 shifted left by 4 is -16. If the table maps
     * '4' to 4 and 'f' to 15, "4f" gives 79. A character code of 128 or more indexes past the
     * table and throws.
     */
    fun decode(offset: Int, length: Int, encoded: String): ByteArray? {
        val table = secondary as ByteArray
        if (offset < 0 || length < 0 || offset > encoded.length - length) {
            ifc.k("invalid offset and/or length specified")
            return null
        }
        if ((length and 1) != 0) {
            nt3.f("a hexadecimal encoding must have an even number of characters")
            return null
        }
        val bs = ByteArray(length ushr 1)
        var position = offset
        for (index in 0..<(length ushr 1)) {
            val lowPosition = position + 1
            val high = table.get(encoded.get(position).code)
            position += 2
            val value = table.get(encoded.get(lowPosition).code).toInt() or (high.toInt() shl 4)
            if (value < 0) {
                nt3.f("invalid characters encountered in Hex string")
                return null
            } else {
                bs[index] = value.toByte()
            }
        }
        return bs
    }

    fun inputMethodManager(): InputMethodManager {
        return (secondary as rt5<*>).value as InputMethodManager
    }

    /**
     * A NumberKeyListener is returned unwrapped, an existing pk3 is returned as is, and null stays
     * null. Every other listener is wrapped in a pk3.
     */
    fun getKeyListener(listener: KeyListener?): KeyListener? {
        if (listener is NumberKeyListener) {
            return listener
        } else if (listener is pk3) {
            return listener
        } else if (listener == null) {
            return null
        } else if (listener is NumberKeyListener) {
            return listener
        } else {
            return pk3(listener)
        }
    }

    fun layoutResult(): dm6 {
        return (secondary as gp7).value as dm6
    }

    /**
     * Two lookups: the key in secondary selects a field through state.j, and the field selects its
     * entry through state.f. A miss at either step gives null.
     */
    fun currentEntry(): et5? {
        val state = primary as lt5
        val field = state.j.g(secondary) as ys5?
        if (field != null) {
            return state.f.g(field) as et5?
        }
        return null
    }

    /**
     * An InterruptedIOException, which includes socket timeouts, becomes DEADLINE_EXCEEDED; any
     * other I/O failure becomes INTERNAL.
     */
    override fun onFailure(call: Call, e: IOException) {
        @Suppress("UNCHECKED_CAST")
        val source = primary as TaskCompletionSource<Any?>
        if (e is InterruptedIOException) {
            source.setException(
                p24("DEADLINE_EXCEEDED", n24.DEADLINE_EXCEEDED, e)
            )
        } else {
            source.setException(p24("INTERNAL", n24.INTERNAL, e))
        }
    }

    /**
     * The body is read once as text, and a missing body makes the !! throw. An error derived from
     * the status and body takes priority. Otherwise the text must be a JSON object. Its "data"
     * member, or "result" when "data" is absent, is converted by pv9.a and set as the result, so
     * {"result": 5} yields the conversion of 5. A missing member fails with INTERNAL.
     */
    override fun onResponse(call: Call, response: Response) {
        @Suppress("UNCHECKED_CAST")
        val source = primary as TaskCompletionSource<Any?>
        val code: n24 = n24.a.fromHttpStatus(response.d)
        val body: ResponseBody = response.g!!
        val text: String = body.string()
        val serializer = (secondary as j24).c
        val failure = p24.c.`fromResponse$com_google_firebase_firebase_functions`(code, text, serializer)

        if (failure != null) {
            source.setException(failure)
            return
        }
        val json: JSONObject
        try {
            json = JSONObject(text)
        } catch (e: JSONException) {
            source.setException(p24("Response is not valid JSON object.", n24.INTERNAL, e))
            return
        }
        var data: Any? = json.opt("data")
        if (data == null) {
            data = json.opt("result")
        }
        if (data == null) {
            source.setException(
                p24("Response is missing data field.", n24.INTERNAL, null as Any?)
            )
            return
        }
        val result = pv9.a(data)
        source.setResult(uz4(result))
    }

    /**
     * Ignores its argument and always returns the target stored in secondary.
     */
    fun resolve(qe: qe6): Any? {
        return secondary as p4a
    }

    /**
     * The single qe6 in primary is reused, so each call overwrites the previous call's values
     * before returning the target.
     */
    fun update(a: Float, b: Float, f: Any?, g: Any?, c: Float, d: Float, e: Float): Any? {
        val target = primary as qe6
        target.a = a
        target.b = b
        target.f = f
        target.g = g
        target.c = c
        target.d = d
        target.e = e
        return resolve(target)
    }

    /**
     * No active network counts as disconnected.
     */
    fun isConnected(): Boolean {
        val activeNetworkInfo: NetworkInfo? =
            ((primary as Context).getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Walks destination's hierarchy. A listed destination that is not an i07 matches at once. A
     * listed i07 matches only when destination is its start destination. So a non-start screen
     * inside a listed i07 fails unless it, or another ancestor, is listed.
     */
    fun matchDestination(destination: f07): Boolean {
        val iterator = f07.f.getHierarchy(destination).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as f07
            if ((primary as HashSet<*>).contains(next.b.a)) {
                if (next !is i07) {
                    return true
                }
                val startDestination: f07 = i07.i.findStartDestination(next)
                if (destination.b.a == startDestination.b.a) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The new value replaces primary, then is written out under the property's name. When neither
     * bound is set, only the current value is written. Otherwise an object is written with "min"
     * and "max" where set, and "value" always. A bound counts as set when either its b or its
     * secondary is non-null.
     */
    override fun setValue(thisRef: Any?, property: bn5, value: Any?) {
        primary = value

        val bounds = value as u63
        val container = (secondary as j02).b
        val name: String = (property as ra1).name

        val current = bounds.b
        val upper = bounds.d
        val lower = bounds.c
        val element: n71
        if ((lower.b as cb3?) == null && (lower.secondary as String?) == null && (upper.b as cb3?) == null && (upper.secondary as String?) == null) {
            element = current.g()
        } else {
            val constraints: m71 = r71(CharArray(0))
            if ((lower.b as cb3?) != null || (lower.secondary as String?) != null) {
                constraints.D("min", lower.g())
            }
            if ((upper.b as cb3?) != null || (upper.secondary as String?) != null) {
                constraints.D("max", upper.g())
            }
            constraints.D("value", current.g())
            element = constraints
        }
        container.D(name, element)
    }

    /**
     * Always throws. The message is the text in primary, then the input from secondary, passed
     * through e6d.R with 64 and put in quotes.
     */
    override fun toInstant(): ua5 {
        throw wa5(
            StringBuilder(primary as String)
                .append(" when parsing an Instant from \"")
                .append(e6d.R(64, secondary as CharSequence))
                .append('"')
                .toString(),
            0
        )
    }

    /**
     * Only tags 9, 15 and 25 have their own text. Tag 25 adds keyStrength when one is set, and an
     * empty entry when secondary holds a value.
     */
    override fun toString(): String {
        when (tag) {
            9 -> return "ObservableProperty(value=" + primary + ")"
            15 -> return lcc.D("ScriptRecord[scriptTag=", primary as String?, "]")
            25 -> {
                val helper = cw9.N(this)
                val strength = primary as ui6?
                if (strength != null) {
                    helper.c(t95.K(strength.toString()), "keyStrength")
                }
                if (secondary as hp3? != null) {
                    val holder = d66(5, false)
                    (helper.e as d66).d = holder
                    helper.e = holder
                    holder.b = ""
                }
                return helper.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Reads the boolean at index 14 of the sl8.i attributes, defaulting to true when it is absent.
     * The array is recycled before setEnabled acts on the result.
     */
    fun loadFromAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val array: TypedArray =
            (primary as EditText).context.obtainStyledAttributes(set, sl8.i, defStyleAttr, 0)
        val enabled: Boolean
        try {
            enabled = if (array.hasValue(14)) array.getBoolean(14, true) else true
        } finally {
            array.recycle()
        }
        setEnabled(enabled)
    }

    /**
     * The four offset queries share one shape: the latest layout result answers from the field's
     * F.d, its m() and the given offset. They differ only in which layout method they call.
     */
    fun previousOffset(offset: Int): Int {
        val layout = layoutResult()
        val field = primary as ys5
        return layout.d(field.F.d, field.m(), offset)
    }

    fun nextOffset(offset: Int): Int {
        val layout = layoutResult()
        val field = primary as ys5
        return layout.a(field.F.d, field.m(), offset)
    }

    fun wordStart(offset: Int): Int {
        val layout = layoutResult()
        val field = primary as ys5
        return layout.e(field.F.d, field.m(), offset)
    }

    fun wordEnd(offset: Int): Int {
        val layout = layoutResult()
        val field = primary as ys5
        return layout.c(field.F.d, field.m(), offset)
    }

    /**
     * An unspecified value comes back when r77.C rejects the position, or when there is no mapping
     * and state.s holds null. A mapping needs both coordinates and a transform whose flag a is
     * set. A same-space conversion returns the offset for the two known spaces. Converting cxb to
     * a52 combines with mapping.a().e() before the transform and with layout.e() after. a52 to cxb
     * does the reverse using ffb.G, and any other pair throws.
     */
    fun convertPosition(position: dba, target: j72): Long {
        val state = primary as pp8
        if (r77.C(position)) {
            return ma7.b.getUnspecified_F1C5BW0()
        }

        val coordinates: qk4? = state.j()
        var mapping: so8? = null
        if (coordinates != null) {
            var transform: sbc? = state.i()
            if (!(transform as ro8).a) {
                transform = null
            }
            if (transform != null) {
                mapping = so8(coordinates.e, transform)
            }
        }

        if (mapping == null) {
            if (state.s.value == null) {
                return ma7.b.getUnspecified_F1C5BW0()
            }
            ifc.n()
            return 0L
        }
        val transform = mapping.b
        val layout = mapping.a
        val offset = position.a
        val source = position.b
        if (source == target) {
            if (target == cxb.a || target == a52.a) {
                return offset
            }
            jp1.g(target, "unknown coordinate space = ")
            return 0L
        }
        if (source == cxb.a && target == a52.a) {
            return ma7.h(
                ffb.j(
                    ma7.g(offset, mapping.a().e()),
                    (transform as ro8).b
                ), layout.e()
            )
        }
        if (source != a52.a || target != cxb.a) {
            throw IllegalStateException(
                ("Can't convert from " + source + "" + target).toString()
            )
        }
        return ma7.h(
            ffb.G(
                ma7.g(
                    offset,
                    layout.e()
                ), (transform as ro8).b
            ), mapping.a().e()
        )
    }
}
