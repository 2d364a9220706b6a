/*
 * Packs many unrelated jobs into one class with three untyped slots. The constructor that ran
 * decides what the slots hold, and each method reads them back through unchecked casts, so a
 * method works only on an instance built for its layout and otherwise fails with
 * ClassCastException. The jobs include a per-user document-overlay table in SQL, a
 * subscriber-attribute cache with change and sync tracking, OpenType single substitution for
 * glyphs, a work-request builder, RSA public-key builders, lazily loaded navigation arguments,
 * hosted-CV deletion in cloud storage and reflective method calls. The overlay readers build a
 * query object, bind arguments and then walk its cursor, and glyphForCodePoint fills the caches
 * that charCodesForGlyph later reads. Some methods change the slots as they run: build replaces
 * the id and spec, the lazy value fills third, and postNotification swaps the pending task.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.work.impl.foreground.SystemForegroundService
import androidx.navigation.NavArgs
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import kotlin.reflect.KClass
import kotlinx.coroutines.tasks.await
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.serialization.KSerializer
import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import kotlin.ByteArray
import kotlin.time.Duration.Companion.milliseconds
import retrofit2.Converter

// Holder shared by several unrelated components; what the three slots hold depends on kind.
class TaggedHolder2 : Lazy<Any?>, VendorInterface1, Converter<Any?, Any?>, DelegateCallback {
    /**
     * Tag chosen by the constructor. Only toString branches on it: kind 8 is formatted as a
     * deep-link request and every other value defers to the default toString.
     */
    @JvmField
    val kind: Int
    /**
     * First slot, public and mutable. Depending on the constructor it holds a store, list, map,
     * activity, UUID, parameters, KClass and more, and each method casts it to the one type it
     * expects.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second slot. It holds the SQL text for the query layout, the method name for the reflective
     * layout and the modulus for the key builders.
     */
    @JvmField
    var second: Any? = null
    /**
     * Third slot, which also serves as mutable state: bindArgs replaces it with a cursor factory,
     * the lazy value caches the loaded arguments in it, and postNotification keeps the last posted
     * task in it.
     */
    @JvmField
    var third: Any? = null

    /**
     * Only kind 27 gets a list (initial capacity 8) in first; every other kind gets an empty
     * HashMap. second and third stay null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> first = ArrayList<Any?>(8)
            else -> {
                first = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Two-value layout: third stays null, which isInitialized reads as not loaded and runQuery
     * reads as no bound arguments.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Three-value layout. Methods that read all three slots, such as the query, reflective-call,
     * key-builder and timing-callback methods, need their values set this way.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Sets only the kind; all three slots start null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Overlay-store layout (kind 20). It holds the SQL store, the local codec whose remote codec
     * encodes and decodes mutations, and the user id that every overlay query binds as its first
     * argument.
     */
    constructor(store: SqlStore, codec: LocalCodec, user: SignedInUser) {
        this.kind = 20
        this.first = store
        this.second = codec
        val uid = user.uid
        // A null uid is stored as a non-null string, so the String casts in the overlay queries do
        // not fail for a user without an id.
        third = uid ?: ""
    }

    /**
     * Activity layout (kind 14). A calculator is created once per holder from the components'
     * factory and kept with the activity and the components' executor.
     */
    constructor(activity: Activity, components: ActivityComponents) {
        kind = 14
        val calculator = components.calculatorFactory.create()
        val executor = components.executor
        this.first = activity
        this.second = calculator
        this.third = executor
    }

    /**
     * Connectivity layout (kind 9): an empty list in first, and in second the system
     * ConnectivityManager fetched by the connectivity service name.
     */
    constructor(context: Context) {
        kind = 9
        first = ArrayList<Any?>()
        second = context.getSystemService("connectivity") as ConnectivityManager
    }

    /**
     * Storage-location layout (kind 24): third keeps the given Uri, first the shared base
     * endpoint, and second the request Uri derived from both.
     */
    constructor(uri: Uri) {
        kind = 24
        this.third = uri
        val base = StorageEndpoints.baseUri
        first = base
        val authority = uri.authority
        val builder = base.buildUpon().appendPath("b").appendEncodedPath(authority)
        val path = StorageEndpoints.normalizeSlashes(uri.path)
        // An object segment is appended only for a non-empty path other than the root. If
        // normalization yields a/b.png for authority bucket, second becomes the base followed by
        // /b/bucket/o/a%2Fb.png, because appendPath encodes the slash while the authority goes in
        // already encoded. For path / the Uri ends at /b/bucket.
        second = (if (path.length > 0 && "/" != path) builder.appendPath("o").appendPath(path) else builder).build()
    }

    /**
     * Foreground-service layout (kind 23): a notifier for the service plus a main-looper Handler.
     * third starts null and later holds the last task posted by postNotification.
     */
    constructor(service: SystemForegroundService) {
        kind = 23
        first = ServiceNotifier(service, true)
        second = Handler(Looper.getMainLooper())
    }

    /**
     * Glyph-substitution layout (kind 26). Note the order: enabled feature tags go in first, the
     * cmap in second and the substitution data in third. A null tag list lets every optional
     * feature through.
     */
    constructor(cmap: CmapTable, substitution: GlyphSubstitutionData, enabledFeatures: List<*>?) {
        kind = 26
        this.second = cmap
        this.third = substitution
        this.first = enabledFeatures
    }

    /**
     * Navigation-view layout (kind 3); the same view fills both second and third.
     */
    constructor(view: NavigationView) {
        kind = 3
        val sdk = Build.VERSION.SDK_INT
        // Picks a back-event helper by platform level: one type from API 34, another on API 33,
        // and none below 33.
        first = if (sdk >= 34) BackEventHelper34() else if (sdk >= 33) BackEventHelper33() else null
        this.second = view
        third = view
    }

    /**
     * Hosted-CV layout (kind 16). It holds the storage instance used for deletes, plus two lookups
     * keyed by user id: one for the profile document and one for the resume query.
     * collectHostedCvFileNames and deleteHostedCvIfNeeded rely on this order.
     */
    constructor(storage: FirebaseStorage, profileRefs: (String) -> DocumentReference, resumeRefs: (String) -> Query) {
        kind = 16
        this.first = storage
        this.second = profileRefs
        this.third = resumeRefs
    }

    /**
     * Work-request builder layout (kind 11). It holds a random id, a spec record whose id is that
     * UUID's string form and whose worker class name is the given class, and a tag set seeded with
     * the class name. build reads all three.
     */
    constructor(workerClass: Class<*>) {
        kind = 11
        val uuid = UUID.randomUUID()
        first = uuid
        second = WorkSpecRecord(Objects.requireNonNull((first as UUID).toString()), workerClassName = workerClass.name)
        val names = arrayOf(workerClass.name)
        // LinkedHashSet keeps tags in insertion order and drops a repeated tag.
        val tags: MutableCollection<String> = LinkedHashSet()
        tags.add(names[0])
        third = tags
    }

    /**
     * Mask layout (kind 2). second and third are parallel lists sized to the mask list, so index i
     * in each holds the path animation and the opacity animation of mask i.
     */
    constructor(masks: List<*>) {
        kind = 2
        this.first = masks
        this.second = ArrayList<Any?>(masks.size)
        this.third = ArrayList<Any?>(masks.size)
        for (i in 0 until masks.size) {
            val animations = this.second as ArrayList<Any?>
            val path = (masks[i] as MaskSpec).path
            animations.add(ShapeAnimation(path.keyframes as List<*>))
            val opacity = (masks[i] as MaskSpec).opacity
            (this.third as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Attribute-cache layout (kind 25): the cache, the client and a fresh AttributeLock in third.
     */
    constructor(cache: AttributesCache, client: AttributesClient, source: AttributeSource) {
        kind = 25
        this.first = cache
        this.second = client
        third = AttributeLock()
    }

    /**
     * Uri-mapping layout (kind 29). The mapping goes last even though it is the first parameter.
     */
    constructor(mapping: UriMapping, from: Uri, to: Uri) {
        kind = 29
        this.first = from
        this.second = to
        this.third = mapping
    }

    /**
     * Channel layout (kind 28), with a new plain object in third.
     */
    constructor(channel: ChannelSource, config: ChannelConfig) {
        kind = 28
        this.first = channel
        this.second = config
        third = Any()
    }

    /**
     * Request-body converter layout (kind 22), read by convert: media type, serializer and the
     * holder of the serial format.
     */
    constructor(mediaType: MediaType, serializer: KSerializer<*>, format: SerialFormatHolder) {
        kind = 22
        this.first = mediaType
        this.second = serializer
        this.third = format
    }

    /**
     * Reads one overlay row (blob in column 0, batch id in column 1) and wraps it, this holder and
     * the result map in an OverlayTask. A cursor with exactly one row runs the task on the calling
     * thread; otherwise the task goes to the queue. getOverlaysSince and getOverlays therefore
     * drain the queue before returning the map.
     */
    fun processOverlayRow(queue: BackgroundQueue, overlays: HashMap<Any?, Any?>, cursor: Cursor) {
        val blob = cursor.getBlob(0)
        val largestBatchId = cursor.getInt(1)
        val task = OverlayTask(largestBatchId, 0, this, blob, overlays)
        if (cursor.isFirst && cursor.isLast) {
            task.run()
            return
        }
        queue.submit(task)
    }

    /**
     * Looks up overlays for one collection's document ids, in batches. An empty id list runs no
     * query; getOverlays passes one for its initial empty collection.
     */
    fun processOverlayBatches(
        overlays: HashMap<Any?, Any?>,
        queue: BackgroundQueue,
        collection: CollectionPath,
        documentIds: ArrayList<Any?>
    ) {
        if (!documentIds.isEmpty()) {
            val store = first as SqlStore
            // The uid and the encoded collection path lead every batch's arguments, matching the
            // first two placeholders of the SQL.
            val fixedArgs = Arrays.asList<Any?>(third as String, PathCodec.encode(collection))
            val iterator = documentIds.iterator()
            while (iterator.hasNext()) {
                val args = ArrayList<Any?>(fixedArgs)
                // at most 900 arguments per query
                var count = 0
                // The cap counts the two fixed arguments, so each batch takes up to 898 ids. For
                // example, 2,000 ids run three queries of 898, 898 and 204 ids.
                while (iterator.hasNext() && count < 900 - fixedArgs.size) {
                    args.add(iterator.next())
                    count++
                }
                val argArray = args.toTypedArray()
                // The IN list gets exactly count placeholders, one per id added to this batch,
                // which keeps placeholders and bound arguments in step.
                val query = store.query(
                    "SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id IN ("
                            + Collections.nCopies(count, "?").joinToString(", ") + ")"
                )
                query.bindArgs(*argArray)
                query.runQuery().use { cursor ->
                    while (cursor.moveToNext()) {
                        // Rows from every batch feed the same map and the same queue.
                        processOverlayRow(queue, overlays, cursor)
                    }
                }
            }
        }
    }

    /**
     * Removes, for the current user, only rows whose largest batch id equals batchId exactly.
     */
    fun removeOverlaysForBatch(batchId: Int) {
        (first as SqlStore).execute("DELETE FROM document_overlays WHERE uid = ? AND largest_batch_id = ?", third as String, batchId)
    }

    /**
     * Writes one row per document key, all stamped with the same largest batch id. A null mutation
     * for any key throws NullPointerException naming that key.
     */
    fun saveOverlays(largestBatchId: Int, overlays: HashMap<*, *>) {
        for (entry in overlays.entries) {
            val key = entry.key as DocKey
            val value = entry.value as DocumentMutation?
            if (value == null) {
                val locale = Locale.US
                val message = "null value for key: " + key
                throw NullPointerException(message)
            }
            val args = arrayOfNulls<Any>(6)
            val group = key.collectionGroup()
            val path = key.path
            // popLast supplies the collection path and lastSegment the document id, the same split
            // that getOverlay uses when reading.
            val collectionPath = PathCodec.encode(path.popLast() as CollectionPath)
            val documentId = path.lastSegment()
            val store = first as SqlStore
            args[0] = third as String
            args[1] = group
            args[2] = collectionPath
            args[3] = documentId
            args[4] = largestBatchId
            // The mutation is stored as the serialized bytes from the remote codec; decodeOverlay
            // parses them back.
            args[5] = ((second as LocalCodec).remote as RemoteCodec).encodeMutation(value).toByteArray()
            // INSERT OR REPLACE lets a later save overwrite a row that conflicts on the table's
            // unique key instead of failing.
            store.execute(
                "INSERT OR REPLACE INTO document_overlays (uid, collection_group, collection_path, document_id, largest_batch_id, overlay_mutation) VALUES (?, ?, ?, ?, ?, ?)",
                *args
            )
        }
    }

    /**
     * Synchronized on this holder, as markAttributesSynced is, so the two never interleave. Each
     * raw attribute becomes an unsynced entry stamped with the current time and keyed by the
     * caller's name; only changed entries are then stored.
     */
    @Synchronized
    fun cacheAttributes(appUserId: String, attributes: Map<*, *>) {
        val size = attributes.size
        val pairs = ArrayList<Pair<String, AttributeEntry>>(size)
        for (entry in attributes.entries) {
            val key = entry.key as String
            val value = entry.value as String?
            val now = Date()
            // The entry carries the backend attribute key derived from the name, while the map key
            // stays the caller's name.
            val attributeKey = BackendHelpers.attributeKeyFor(key)
            val attribute = AttributeEntry(attributeKey, value, now, false)
            pairs.add(key to attribute)
        }
        // Filtering is delegated, so setting a value to what is already cached writes nothing.
        cacheChangedAttributes(appUserId, pairs.toMap())
    }

    /**
     * Runs the SQL in second against the database in first. If bindArgs has put a cursor factory
     * in third, the query goes through that factory, which was built from the bound arguments.
     * With third null it is a plain rawQuery with no arguments.
     */
    fun runQuery(): Cursor {
        val sql = second as String
        val factory = third as BindingCursorFactory?
        val db = first as SQLiteDatabase
        if (factory != null) {
            return db.rawQueryWithFactory(factory, sql, null, "")
        }
        return db.rawQuery(sql, null)
    }

    /**
     * Keeps an entry when its key is not cached or the cached value differs, and stores only
     * those. For example, with email=a cached, incoming email=a and name=b stores just name. If
     * nothing changed, the store call is skipped.
     */
    fun cacheChangedAttributes(appUserId: String, attributes: Map<*, *>) {
        val cache = first as AttributesCache
        val cached = cache.attributesFor(appUserId)
        val changed = LinkedHashMap<Any?, Any?>()
        for (entry in attributes.entries) {
            val key = entry.key as String
            val value = entry.value as AttributeEntry
            if (cached.containsKey(key)) {
                // If the key is present but maps to null, the entry is skipped only when the new
                // value is null too.
                val existing = cached[key] as AttributeEntry?
                if (existing?.value == value.value) {
                    continue
                }
            }
            changed.put(entry.key, entry.value)
        }
        if (!changed.isEmpty()) {
            cache.store(appUserId, changed)
        }
    }

    /**
     * Maps a glyph back to character codes. A glyph produced by glyphForCodePoint is first turned
     * back, through the reverse cache, into the cmap glyph it came from. An unknown glyph is
     * logged and looked up unchanged.
     */
    override fun charCodesForGlyph(glyphId: Int): ArrayList<*>? {
        var glyph = glyphId
        val cmap = second as CmapTable
        val original = (third as GlyphSubstitutionData).reverseCache.get(glyph) as Int?
        if (original == null) {
            Log.w("PdfBox-Android", "Trying to un-substitute a never-before-seen gid: " + glyph)
        } else {
            glyph = original
        }
        return cmap.charCodesForGlyph(glyph)
    }

    /**
     * Maps a code point to a glyph, applies the font's single-substitution features for the code
     * point's script, and caches the result both ways. Code points outside 0 to 1114111, the
     * Unicode range, throw IllegalArgumentException. A cmap result of -1 is returned as is,
     * without touching the caches.
     */
    override fun glyphForCodePoint(codePoint: Int): Int {
        val glyph = (second as CmapTable).glyphForCodePoint(codePoint)
        val scriptTable = UnicodeScripts.scriptTags
        if (codePoint >= 0 && codePoint <= 1114111) {
            if (codePoint >= 0 && codePoint <= 1114111) {
                val scriptName: String
                // Unassigned characters (type 0 is Character.UNASSIGNED) get the Unknown script
                // without a search.
                if (Character.getType(codePoint) == 0) {
                    scriptName = "Unknown"
                } else {
                    val found = Arrays.binarySearch(UnicodeScripts.rangeStarts, codePoint)
                    // A miss returns -(insertion point)-1, so -found-2 is the index of the last
                    // range start below the code point. With starts 0, 65, 91 and code point 70,
                    // the search returns -3 and the index is 1, the range starting at 65.
                    val index = if (found < 0) -found - 2 else found
                    scriptName = UnicodeScripts.rangeScripts[index]
                }
                val scriptTags = UnicodeScripts.scriptTags.get(scriptName) as Array<String>
                val substitution = this.third as GlyphSubstitutionData
                val enabledFeatures = this.first as List<*>?
                val cache = substitution.substitutionCache
                if (glyph == -1) {
                    return -1
                }
                // Results are cached per glyph, so once a glyph is resolved, every later code
                // point mapping to it gets the same result whatever its script.
                val cached = cache.get(glyph) as Int?
                if (cached != null) {
                    return cached
                }
                // A lone Inherited tag, or a lone DFLT the font lacks, reuses the last script
                // chosen, or the font's first script on the first call. Otherwise the first tag
                // the font has wins and is remembered as the last script. If none match, the first
                // tag is used anyway; the font has no entry for it, so no features apply.
                val script: String = run {
                    if (scriptTags.size == 1) {
                        val only = scriptTags[0]
                        // By operator precedence this reads: Inherited, or DFLT when the font has
                        // no DFLT entry.
                        if ("Inherited" == only || "DFLT" == only && !substitution.scripts.containsKey(only)) {
                            var last = substitution.lastScript
                            if (last == null) {
                                last = substitution.scripts.keys.iterator().next() as String
                                substitution.lastScript = last
                            }
                            return@run last
                        }
                    }
                    for (tag in scriptTags) {
                        if (substitution.scripts.containsKey(tag)) {
                            substitution.lastScript = tag
                            return@run tag
                        }
                    }
                    scriptTags[0]
                }
                var features: List<*> = Collections.EMPTY_LIST
                // The candidate language systems are all named languages plus the default one when
                // present. A script missing from the font gives an empty list, and the glyph comes
                // back unchanged.
                val languages = substitution.scripts.get(script) as LanguageSystems?
                val langSystems: Collection<*>
                if (languages != null) {
                    if (languages.defaultLanguage == null) {
                        langSystems = languages.languages.values
                    } else {
                        val all = ArrayList<Any?>(languages.languages.values)
                        all.add(languages.defaultLanguage)
                        langSystems = all
                    }
                } else {
                    langSystems = features
                }
                if (!langSystems.isEmpty()) {
                    val found = ArrayList<FeatureRecord>()
                    features = found
                    for (langSys in langSystems as Collection<LangSysTable>) {
                        // The required feature is added whatever enabledFeatures says. The value
                        // 65535 is skipped, and an index past the feature list is ignored.
                        val required = langSys.requiredFeatureIndex
                        if (required != 65535) {
                            val all = substitution.features
                            if (required < all.size) {
                                found.add(all[required])
                            }
                        }
                        // An optional feature must be in range and, when enabledFeatures is set,
                        // listed in it. The same feature can be added once per language system.
                        for (index in langSys.featureIndices) {
                            val all = substitution.features
                            if (index < all.size && (enabledFeatures == null || enabledFeatures.contains(all[index].tag))) {
                                found.add(substitution.features[index])
                            }
                        }
                    }
                    // vrt2 supersedes vert
                    val count = found.size
                    // Scans for vrt2. On the first match it removes every vert entry and stops, so
                    // the loop bound can stay at the original size.
                    var position = 0
                    while (position < count) {
                        val feature = found[position]
                        position++
                        if (feature.tag != "vrt2") {
                            continue
                        }
                        val iterator = found.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().tag == "vert") {
                                iterator.remove()
                            }
                        }
                        break
                    }
                    // With a filter set and more than one feature, the list is sorted with an
                    // IndexedComparator built from enabledFeatures.
                    if (enabledFeatures != null && found.size > 1) {
                        Collections.sort(found, IndexedComparator(0, enabledFeatures))
                    }
                }
                // Applies features in list order and each feature's lookups in order, feeding the
                // current glyph into the next lookup, so substitutions chain. If one lookup maps
                // 10 to 20 and a later one maps 20 to 30, the result is 30.
                val iterator = features.iterator()
                var result = glyph
                while (iterator.hasNext()) {
                    val feature = iterator.next() as FeatureRecord
                    for (lookupIndex in feature.lookups.lookupIndices as IntArray) {
                        val lookup = substitution.lookups[lookupIndex]
                        // Only type 1 lookups, whose subtables are cast to single substitutions,
                        // are applied; other types are logged and skipped.
                        if (lookup.lookupType == 1) {
                            for (subtable in lookup.subtables as Array<SingleSubstitution>) {
                                // The first subtable whose coverage includes the glyph performs
                                // the substitution; a negative coverage index means the glyph is
                                // not covered.
                                val coverageIndex = (subtable.coverage as CoverageTable).coverageIndex(result)
                                if (coverageIndex >= 0) {
                                    result = subtable.substitute(result, coverageIndex)
                                    break
                                }
                            }
                        } else {
                            Log.d(
                                "PdfBox-Android",
                                "Skipping GSUB feature '" + feature.tag
                                        + "' because it requires unsupported lookup table type " + lookup.lookupType
                            )
                        }
                    }
                }
                // The forward entry serves later calls for this glyph, and the reverse entry lets
                // charCodesForGlyph undo the substitution. If two glyphs end at the same result,
                // the later one overwrites the reverse entry.
                cache.put(glyph, result)
                substitution.reverseCache.put(result, glyph)
                return result
            }
            throw IllegalArgumentException("Invalid codepoint: $codePoint")
        }
        throw IllegalArgumentException("Invalid codepoint: $codePoint")
    }

    /**
     * Timing-callback layout: the orchestrator in first, the start time in second and the wrapped
     * callback in third. Records the time elapsed since the start with the error's numeric code
     * and description, then forwards the same error.
     */
    override fun onError(error: PurchasesError) {
        val orchestrator = this.first as Orchestrator
        val diagnostics = orchestrator.diagnostics
        val code = error.code
        val numericCode = code.code
        val description = code.description
        val start = this.second as Date
        // For example, a start at 1,000 ms and a current time of 1,250 ms reports 250 ms.
        diagnostics.trackRequest(numericCode, description, (Date().time - start.time).milliseconds)
        (this.third as DelegateCallback).onError(error)
    }

    /**
     * Replaces any earlier binding, so only the last call's arguments reach runQuery; it has to
     * run before runQuery or forEachRow.
     */
    fun bindArgs(vararg args: Any?) {
        third = BindingCursorFactory(args)
    }

    fun toSnapshot(): ListSnapshot {
        return ListSnapshot(first as List<*>, second as SnapshotSource, third)
    }

    /**
     * Builds a request from the current id, spec and tags after validating the spec. The builder
     * then gets a new random id and a fresh spec record built from the old one. The returned
     * request keeps the old spec object, so later builder changes, including another build, do not
     * reach it.
     */
    fun build(): BuiltWorkRequest? {
        val id = this.first as UUID
        val spec = this.second as WorkSpecRecord
        val tags = this.third as Set<*>
        val request = BuiltWorkRequest(id, spec, tags)
        val constraints = spec.constraints
        // Counts content-URI triggers, battery-not-low, charging and device-idle as constraints.
        // Network and storage requirements are not checked, which matches the error text.
        val hasConstraints = if (!constraints.hasContentUriTriggers() && !constraints.requiresBatteryNotLow
            && !constraints.requiresCharging && !constraints.requiresDeviceIdle) 0 else 1
        val current = this.second as WorkSpecRecord
        // An expedited spec with such constraints, or with a positive initial delay, throws
        // IllegalArgumentException before any slot changes.
        if (current.expedited) {
            if (hasConstraints != 0) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (current.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        // A missing trace tag is derived from the worker class name, and a tag longer than 127
        // characters is cut to its first 127. Both edits land on the spec the returned request
        // holds.
        val traceTag = current.traceTag
        if (traceTag == null) {
            current.traceTag = WorkRequestBase.traceTagHelper.deriveTraceTagFromClassName(current.workerClassName)
        } else if (traceTag.length > 127) {
            (this.second as WorkSpecRecord).traceTag = traceTag.take(127)
        }
        val uuid = UUID.randomUUID()
        this.first = uuid
        val idString = uuid.toString()
        val old = this.second as WorkSpecRecord
        // Copies every field under the new id, with new WorkData and JobConstraints objects
        // constructed from the old ones.
        this.second = WorkSpecRecord(
            idString,
            old.state,
            old.workerClassName,
            old.inputMergerClassName,
            WorkData(old.input),
            WorkData(old.output),
            old.initialDelay,
            old.intervalDuration,
            old.flexDuration,
            JobConstraints(old.constraints),
            old.runAttemptCount,
            old.backoffPolicy,
            old.backoffDelay,
            old.lastEnqueueTime,
            old.minimumRetention,
            old.scheduleRequestedAt,
            old.expedited,
            old.outOfQuotaPolicy,
            old.periodCount,
            nextScheduleOverride = old.nextScheduleOverride,
            nextScheduleOverrideGeneration = old.nextScheduleOverrideGeneration,
            stopReason = old.stopReason,
            traceTag = old.traceTag,
            backgroundFlag = old.backgroundFlag
        )
        return request
    }

    /**
     * Builds an RSA PKCS#1 public key from the parameters in first, the modulus in second and the
     * optional id in third. The checks run in fixed order: parameters present, modulus present,
     * modulus bit length equal to the parameters' size, and an id present exactly when the
     * parameters require one. For example, a 2047-bit modulus with 2048-bit parameters throws.
     */
    @Throws(GeneralSecurityException::class)
    fun buildPkcs1Key(): Pkcs1PublicKey? {
        if ((this.first as Pkcs1Parameters?) != null) {
            val modulus = this.second as BigInteger?
            if (modulus != null) {
                val bitLength = modulus.bitLength()
                val parameters = this.first as Pkcs1Parameters
                val expected = parameters.modulusSizeBits
                if (bitLength != expected) {
                    throw GeneralSecurityException(
                        "Got modulus size $bitLength, but parameters requires modulus size $expected"
                    )
                }
                if (parameters.hasIdRequirement() && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(this.first as Pkcs1Parameters).hasIdRequirement() && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = (this.first as Pkcs1Parameters).variant
                val prefix: PrefixBytes
                // The variant picks the output prefix: NO_PREFIX gives none, LEGACY and CRUNCHY
                // the legacy prefix for the id, and TINK the Tink prefix. Any other variant throws
                // IllegalStateException.
                if (variant == Pkcs1Variant.NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY
                } else if (variant != Pkcs1Variant.LEGACY && variant != Pkcs1Variant.CRUNCHY) {
                    if (variant != Pkcs1Variant.TINK) {
                        throw IllegalStateException("Unknown RsaSsaPkcs1Parameters.Variant: " + (this.first as Pkcs1Parameters).variant)
                    }
                    prefix = OutputPrefixes.tinkPrefix(third as Int?)
                } else {
                    prefix = OutputPrefixes.legacyPrefix(third as Int?)
                }
                return Pkcs1PublicKey(this.first as Pkcs1Parameters, this.second as BigInteger, prefix, third as Int?)
            }
            throw GeneralSecurityException("Cannot build without modulus")
        }
        throw GeneralSecurityException("Cannot build without parameters")
    }

    /**
     * Reports the lazy value as loaded once third holds it.
     */
    override fun isInitialized(): Boolean = third != null

    /**
     * On first access, loads navigation arguments by calling the static fromBundle method of the
     * class in first with the bundle from the supplier in second. The result is cached in third,
     * so later reads skip both the supplier and reflection.
     */
    override val value: Any?
        get() {
        val argsType = this.first as KClass<*>
        val cached = this.third as NavArgs?
        if (cached == null) {
            val bundle = (second as () -> Bundle).invoke()
            val methods = NavArgsLookup.methodCache
            var method = methods.get(argsType) as Method?
            if (method == null) {
                // The Method is cached per class in a map shared by all holders. Only the first
                // entry of the shared signature array is used as the parameter type.
                method = argsType.java.getMethod("fromBundle", *Arrays.copyOf(NavArgsLookup.fromBundleSignature, 1))
                methods.put(argsType, method)
            }
            // A static call, hence the null receiver; exceptions from the reflective call
            // propagate.
            val value = method.invoke(null, bundle)
            val args = value as NavArgs
            this.third = args
            return args
        }
        return cached
    }

    /**
     * Same checks, order and prefix rules as buildPkcs1Key, applied to RSA PSS parameters and
     * keys.
     */
    @Throws(GeneralSecurityException::class)
    fun buildPssKey(): PssPublicKey? {
        if ((this.first as PssParameters?) != null) {
            val modulus = this.second as BigInteger?
            if (modulus != null) {
                val bitLength = modulus.bitLength()
                val parameters = this.first as PssParameters
                val expected = parameters.modulusSizeBits
                if (bitLength != expected) {
                    throw GeneralSecurityException(
                        "Got modulus size $bitLength, but parameters requires modulus size $expected"
                    )
                }
                if (parameters.hasIdRequirement() && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(this.first as PssParameters).hasIdRequirement() && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = (this.first as PssParameters).variant
                val prefix: PrefixBytes
                if (variant == PssVariant.NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY
                } else if (variant != PssVariant.LEGACY && variant != PssVariant.CRUNCHY) {
                    if (variant != PssVariant.TINK) {
                        throw IllegalStateException("Unknown RsaSsaPssParameters.Variant: " + (this.first as PssParameters).variant)
                    }
                    prefix = OutputPrefixes.tinkPrefix(third as Int?)
                } else {
                    prefix = OutputPrefixes.legacyPrefix(third as Int?)
                }
                return PssPublicKey(this.first as PssParameters, this.second as BigInteger, prefix, third as Int?)
            }
            throw GeneralSecurityException("Cannot build without modulus")
        }
        throw GeneralSecurityException("Cannot build without parameters")
    }

    /**
     * Parses the stored bytes and decodes them into a mutation paired with the batch id. Bytes
     * that fail to parse become an AssertionError rather than a recoverable exception.
     */
    fun decodeOverlay(bytes: ByteArray, largestBatchId: Int): Overlay {
        try {
            val write = WriteProto.parseFrom(bytes)
            val mutation = ((second as LocalCodec).remote as RemoteCodec).decodeMutation(write)
            return Overlay(largestBatchId, mutation)
        } catch (e: ProtoParseException) {
            throw AssertionError(String.format("Overlay failed to parse: %s", e))
        }
    }

    // Deletes every hosted CV of the user; failures are collected and rethrown together at the end.
    suspend fun deleteHostedCvs(userId: String) {
        // File names come from collectHostedCvFileNames and are deleted one at a time; a failure
        // does not stop the remaining deletes.
        val errors = ArrayList<Exception>()
        val iterator = (collectHostedCvFileNames(userId) as Iterable<*>).iterator()
        while (iterator.hasNext()) {
            val fileName = iterator.next() as String
            try {
                deleteHostedCvIfNeeded(fileName)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.add(e)
            }
        }
        // The first failure is thrown with the others attached as suppressed; with three failures,
        // the thrown one carries two suppressed. With no failures the call returns normally.
        if (!(errors as Collection<*>).isEmpty()) {
            val firstError: Throwable = errors.first()
            for (other in errors.drop(1)) {
                firstError.addSuppressed(other)
            }
            throw firstError
        }
    }

    /**
     * Serializes the value to a string with the stored serializer and serial format, then wraps it
     * as a request body of the stored media type.
     */
    override fun convert(value: Any?): Any? {
        val holder = this.third as SerialFormatHolder
        val mediaType = this.first as MediaType
        val serializer = this.second as KSerializer<*>
        val body = holder.serialFormat.encodeToString(serializer as KSerializer<Any?>, value)
        return body.toRequestBody(mediaType)
    }

    /**
     * Deletes public-resumes/<name>.pdf for the trimmed name; a null or blank name does nothing.
     */
    suspend fun deleteHostedCvIfNeeded(fileName: String?) {
        var trimmed: String? = null
        if (fileName != null) {
            trimmed = fileName.trim()
        }
        if (trimmed == null) {
            trimmed = ""
        }
        if (trimmed.isBlank()) {
            return
        }
        try {
            val task = (first as FirebaseStorage).getReference("public-resumes/" + trimmed + ".pdf").delete()
            task.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: StorageException) {
            // Storage error code -13010 is reported as an expected hosted_cv_missing case and the
            // call returns normally. Other storage errors are reported as delete_failed and
            // rethrown.
            if (e.errorCode == -13010) {
                val details = Collections.singletonMap("fileName", trimmed)
                ErrorReporter2.recordExpected(
                    ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED, "ResumeLibraryRepository.deleteHostedCvIfNeeded",
                    "hosted_cv_missing", details, 0
                )
                return
            }
            val details = Collections.singletonMap("fileName", trimmed)
            ErrorReporter2.recordUnexpected("ResumeLibraryRepository.deleteHostedCvIfNeeded", "delete_failed", e, details, emptyMap<String, String>())
            throw e
        } catch (e: Exception) {
            // Any other exception is reported the same way as delete_failed and rethrown.
            val details = Collections.singletonMap("fileName", trimmed)
            ErrorReporter2.recordUnexpected("ResumeLibraryRepository.deleteHostedCvIfNeeded", "delete_failed", e, details, emptyMap<String, String>())
            throw e
        }
    }

    /**
     * Returns the fixed subscription-management address for the configured store as a string. Any
     * other store gets JSONObject.NULL, so the result can still be stored as a JSON value.
     */
    fun managementUrl(): Any {
        val store = (second as StoreAppConfig).store
        var url: Any? = when (store) {
            StoreType.PLAY_STORE -> "https://play.google.com/store/account/subscriptions"
            StoreType.AMAZON -> "amzn://apps/library/subscriptions"
            StoreType.GALAXY -> "samsungapps://SubscriptionList/"
            else -> null
        }
        if (url == null) {
            url = JSONObject.NULL
        }
        return url!!
    }

    /**
     * Passes each row to the consumer and returns how many rows were visited. The cursor is closed
     * even if the consumer throws.
     */
    fun forEachRow(consumer: RowConsumer): Int {
        val cursor = runQuery()
        var count = 0
        cursor.use {
            while (it.moveToNext()) {
                count++
                consumer.accept(it)
            }
        }
        return count
    }

    /**
     * Reflective-call layout: the required return type (or null for any) in first, the method name
     * in second and the parameter types in third. A found method whose return type is not
     * assignable to the required type is treated as missing.
     */
    fun resolveMethod(target: Class<*>): Method? {
        val method = findPublicMethod(target, second as String, third as Array<Class<*>>)
        if (method != null) {
            val returnType = this.first as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                return null
            }
        }
        return method
    }

    /**
     * Same timing as onError, but records no code or description before forwarding the result.
     */
    override fun onSuccess(result: ResultPayload) {
        val orchestrator = this.first as Orchestrator
        val diagnostics = orchestrator.diagnostics
        val start = this.second as Date
        diagnostics.trackRequest(null, null, (Date().time - start.time).milliseconds)
        (this.third as DelegateCallback).onSuccess(result)
    }

    /**
     * Returns the current user's overlay for the key's collection and document, or null when no
     * row exists. Only the first row is read.
     */
    fun getOverlay(key: DocKey): Overlay? {
        val args = arrayOfNulls<Any>(3)
        val path = key.path
        val collectionPath = PathCodec.encode(path.popLast() as CollectionPath)
        val documentId = path.lastSegment()
        val query = (first as SqlStore)
            .query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id = ?")
        args[0] = third as String
        args[1] = collectionPath
        args[2] = documentId
        query.bindArgs(*args)
        // use closes the cursor on both the null return and the decoded return.
        query.runQuery().use { cursor ->
            if (!cursor.moveToFirst()) {
                return null
            }
            return decodeOverlay(cursor.getBlob(0), cursor.getInt(1))
        }
    }

    /**
     * Collects overlays in one collection whose largest batch id is strictly greater than
     * sinceBatchId; for sinceBatchId 5, rows with 6 or more are returned.
     */
    fun getOverlaysSince(collection: CollectionPath, sinceBatchId: Int): HashMap<Any?, Any?> {
        val overlays = HashMap<Any?, Any?>()
        val queue = BackgroundQueue()
        val query = (first as SqlStore)
            .query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND largest_batch_id > ?")
        query.bindArgs(third as String, PathCodec.encode(collection), sinceBatchId)
        query.runQuery().use { cursor ->
            while (cursor.moveToNext()) {
                processOverlayRow(queue, overlays, cursor)
            }
        }
        // Waits for the queued tasks so the map is complete before it is returned.
        queue.drain()
        return overlays
    }

    /**
     * Groups keys into runs of consecutive keys that share a collection path and queries each run
     * in batches. A set with a custom comparator is rejected with AssertionError.
     */
    fun getOverlays(keys: TreeSet<*>): HashMap<Any?, Any?> {
        if (keys.comparator() != null) throw AssertionError("getOverlays() requires natural order")
        val overlays = HashMap<Any?, Any?>()
        val queue = BackgroundQueue()
        var collection = CollectionPath.EMPTY
        val documentIds = ArrayList<Any?>()
        for (key in keys as TreeSet<DocKey>) {
            // When the collection changes, the finished run is queried and a new one starts. The
            // first change flushes the empty initial run, which runs no query.
            if (!collection.equals(key.collectionPath())) {
                processOverlayBatches(overlays, queue, collection, documentIds)
                collection = key.collectionPath()
                documentIds.clear()
            }
            documentIds.add(key.path.lastSegment())
        }
        // Flushes the last run, which the loop itself never queries.
        processOverlayBatches(overlays, queue, collection, documentIds)
        queue.drain()
        return overlays
    }

    /**
     * Kind 8 prints only the non-null parts. A holder with just a uri gives NavDeepLinkRequest{
     * uri=... }, and one with no parts gives NavDeepLinkRequest{ }.
     */
    override fun toString(): String {
        when (kind) {
            8 -> {
                val mimeType = this.third as String?
                val action = this.second as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = this.first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }
            else -> return super.toString()
        }
    }

    // Hosted CV file names from the profile document and from every resume document.
    suspend fun collectHostedCvFileNames(userId: String): Any? {
        // The profile is fetched with Source.SERVER, so a cached copy is not used. A missing or
        // blank name is skipped, and other names are trimmed.
        val names = mutableListOf<Any?>()
        val profileTask = (second as (String) -> DocumentReference).invoke(userId).get(Source.SERVER)
        val profile = profileTask.await()
        val rawProfileName = profile.getString("hosted_cv_file_name")
        var profileName: String?
        if (rawProfileName != null) {
            profileName = rawProfileName.trim()
        } else {
            profileName = null
        }
        if (profileName == null) {
            profileName = ""
        }
        if (!profileName.isBlank()) {
            names.add(profileName)
        }
        // The resume query uses the default source, and each document's name gets the same
        // trimming and blank check.
        val resumesTask = (third as (String) -> Query).invoke(userId).get()
        val resumes = resumesTask.await()
        val documents = resumes.documents
        val size = documents.size
        var index = 0
        while (index < size) {
            val document = documents.get(index)
            index++
            val rawName = document.getString("hosted_cv_file_name")
            var name: String?
            if (rawName != null) {
                name = rawName.trim()
            } else {
                name = null
            }
            if (name == null) {
                name = ""
            }
            if (!name.isBlank()) {
                names.add(name)
            }
        }
        // distinct drops repeats and keeps first-occurrence order, so a name shared by the profile
        // and a resume is deleted once.
        return names.distinct()
    }

    /**
     * Requires the method to exist and throws an AssertionError naming it otherwise.
     * IllegalAccessException is wrapped in AssertionError, while InvocationTargetException
     * propagates to the caller, where invokeMethod unwraps it.
     */
    fun invokeChecked(target: Any, vararg args: Any?): Any? {
        val method = resolveMethod(target.javaClass)
        if (method == null) {
            throw AssertionError("Method " + (second as String) + " not supported for object " + target)
        }
        try {
            return method.invoke(target, *args)
        } catch (e: IllegalAccessException) {
            val error: Throwable = AssertionError("Unexpectedly could not call: " + method)
            error.initCause(e)
            throw error
        }
    }

    /**
     * Best-effort call: a missing method returns quietly. A RuntimeException thrown by the target
     * is rethrown as is, and any other target exception is wrapped in AssertionError.
     */
    fun invokeOptional(target: Any, vararg args: Any?) {
        try {
            val method = resolveMethod(target.javaClass)
            if (method == null) {
                return
            }
            try {
                method.invoke(target, *args)
            } catch (e: IllegalAccessException) {
                // inaccessible methods are skipped
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error: Throwable = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    /**
     * Like invokeChecked, but unwraps exceptions thrown by the target: runtime exceptions are
     * rethrown as is, and checked ones become an AssertionError with the original as cause.
     */
    fun invokeMethod(target: Any, vararg args: Any?): Any? {
        try {
            return invokeChecked(target, *args)
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error: Throwable = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    /**
     * Marks cached attributes as synced after a send. Errors are logged first; then an empty
     * attribute map returns without touching the cache. An incoming entry is marked synced only
     * when its cached entry exists, is not yet synced and still holds the same value. The whole
     * cached map, changed or not, is stored back.
     */
    @Synchronized
    fun markAttributesSynced(attributes: Map<*, *>, appUserId: String, errors: List<*>) {
        if (!(errors as Collection<*>).isEmpty()) {
            Log.e("[Purchases] - ERROR", "There were some subscriber attributes errors: $errors")
        }
        if (attributes.isEmpty()) {
            return
        }
        val level = LogLevel.INFO
        // Logs the success line only when LogConfig.level does not come after INFO in LogLevel
        // order.
        if (LogConfig.level.compareTo(level) <= 0) {
            Log.i("[Purchases] - " + level.name, "Subscriber attributes synced successfully for App User ID: $appUserId")
        }
        val cached = (first as AttributesCache).attributesFor(appUserId)
        val updated = LinkedHashMap<Any?, Any?>(cached)
        for (entry in attributes.entries) {
            val key = entry.key as String
            val value = entry.value as AttributeEntry
            var existing = cached.get(key) as AttributeEntry?
            if (existing != null) {
                val synced = existing.isSynced
                var match: AttributeEntry? = null
                if (synced) {
                    existing = null
                }
                if (existing != null) {
                    if (existing.value == value.value) {
                        match = existing
                    }
                    if (match != null) {
                        // For example, cached email=a unsynced with incoming email=a becomes
                        // synced. Cached email=b with incoming email=a stays unsynced, because the
                        // value changed after the send.
                        updated.put(key, AttributeEntry(value.key, value.value, value.stamp, value.setTime, true))
                    }
                }
            }
        }
        (first as AttributesCache).store(appUserId, updated)
    }

    /**
     * Runs the previously posted task at once on the calling thread, if there is one. Then it
     * posts a notify task at the front of the main queue and remembers it in third.
     */
    fun postNotification(request: NotificationRequest) {
        val pending = this.third as Runnable?
        if (pending != null) {
            pending.run()
        }
        val notifier = first as ServiceNotifier
        val task = Runnable { notifier.notify(request) }
        this.third = task
        (second as Handler).postAtFrontOfQueue(task)
    }

    companion object {
        /**
         * Sends the refresh request and returns success when a token is extracted. A successful
         * response without a token becomes UnexpectedBackendResponseError, and an unsuccessful one
         * is mapped from the response. IOException and JSONException are logged and mapped; other
         * exceptions propagate.
         */
        @JvmStatic
        fun refreshAccessToken(body: String, executor: RequestExecutor): AccessTokenResult {
            val failure: TokenFailure
            try {
                val response = executor.invoke(BackendHelpers.requestFor(body)) as HttpResult
                val token = BackendHelpers.extractToken(response)
                if (token != null) {
                    return TokenSuccess(token)
                }
                return TokenFailure(
                    if (ResponseChecks.isSuccess(response)) PurchasesError(PurchasesErrorCode.UnexpectedBackendResponseError, "No access token in refresh")
                    else ErrorMapping.fromResponse(response)
                )
            } catch (e: IOException) {
                Log.e("[Purchases] - ERROR", "IAM token refresh failed.", e)
                failure = TokenFailure(ErrorMapping.fromException(e))
            } catch (e: JSONException) {
                Log.e("[Purchases] - ERROR", "IAM token refresh failed.", e)
                failure = TokenFailure(ErrorMapping.fromException(e))
            }
            return failure
        }

        // Looks the method up on the nearest public class, returning it only when it is public.
        @JvmStatic
        fun findPublicMethod(type: Class<*>?, name: String, parameterTypes: Array<Class<*>>): Method? {
            var method: Method? = null
            if (type != null) {
                var modifiers = 0
                try {
                    // Bit 1 of the modifiers is Modifier.PUBLIC. A non-public class hands the
                    // search to its superclass, so only the superclass chain is climbed, never
                    // interfaces; reaching null past the top ends the search with null.
                    if ((type.modifiers and 1) == 0) {
                        return findPublicMethod(type.superclass, name, parameterTypes)
                    }
                    // getMethod also finds inherited public methods; a missing one ends the search
                    // with null.
                    method = type.getMethod(name, *parameterTypes)
                    modifiers = method.modifiers
                } catch (e: NoSuchMethodException) {
                    return method
                }
                if ((modifiers and 1) != 0) {
                    return method
                }
            }
            return null
        }
    }
}
