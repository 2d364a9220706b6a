/*
 * Routes callbacks from several unrelated Android, Gson, Firebase and Play APIs through one class.
 * Each instance holds a target object and an integer kind, and each interface method casts the
 * target to the type it needs. Only apply and the two then overloads branch on kind. The other
 * methods each serve a single callback. Construction fixes the pairing of target and kind, so a
 * caller must choose the kind that matches the callback the instance will be handed to, because a
 * mismatch only fails with a ClassCastException when that callback runs.
 */
package unnamed

import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import mivirio.cvbuilder.databinding.FragmentBottomNavBinding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.security.SecureRandom
import java.util.function.Function
import java.util.function.Supplier
import kotlin.jvm.internal.DefaultConstructorMarker
import java.util.Collections
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.bottomnav.BottomNavFragment
import mivirio.cvbuilder.ui.details.DetailsFragment
import java.util.concurrent.Executor

/**
 * Because one object satisfies every listed interface, it can be passed wherever any of them is
 * expected. Only the method that the receiving API actually calls matters, and that method decides
 * how target is cast.
 */
class DispatchWrapper : AccessibilityViewCommand, Continuation<Any?, Any?>, Function<Any?, Any?>, Deferred.DeferredHandler<Any?>,
    SuccessContinuation<Any?, Any?>, PositionLookup, ObjectConstructor<Any?>, Supplier<Any?>, OnApplyWindowInsetsListener, ActionCallback {
    /**
     * Read only by apply, then(result) and then(task). Values not matched there fall into each
     * method's else branch, so an unknown kind silently takes the default path rather than
     * failing.
     */
    val kind: Int
    /**
     * Has no fixed type. Each method casts it on entry, for example to a DrawerLayout, a
     * TaskCompletionSource or a view binding, depending on the callback being served.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The marker argument is ignored. This overload only pins kind to 18, so then(task) takes the
     * branch that gathers auth and App Check tokens from the config value's context provider.
     */
    constructor(b: ConfigValue, SENTINEL: DefaultConstructorMarker?) : this(b, 18)

    /**
     * Returns true only when both checks on the view pass and the call on the drawer has been
     * made. Otherwise the accessibility command reports that it was not handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val drawer = target as DrawerLayout
        if (DrawerLayout.l(view) && drawer.h(view) != 2) {
            drawer.d(view, true)
            return true
        }
        return false
    }

    /**
     * obj must be an EvalContext. Kind 24 delegates the decision to PendingCheck.matches, and
     * every other kind treats the target as an Evaluatable. The Boolean result comes back boxed as
     * Any.
     */
    override fun apply(obj: Any?): Any? {
        val e: Boolean
        when (kind) {
            24 -> {
                val pendingCheck = target as PendingCheck
                e = pendingCheck.matches(obj as EvalContext)
            }

            else -> {
                val evaluatable = target as Evaluatable
                val context = obj as EvalContext
                // The context is evaluated as a one-element list, and any non-empty result
                // collection counts as a match. An empty result gives false.
                e = !(evaluatable.evaluate(listOf(context)) as Collection<*>).isEmpty()
            }
        }
        return e
    }

    /**
     * Stores whatever the provider yields, including null, into featureSetRef. then(task) kind 18
     * reads that reference later, and a null there makes the App Check part of the call context
     * resolve to null.
     */
    override fun handle(zd: Provider<Any?>) {
        val b = target as RemoteConfigHolder
        val fe = zd.get() as FeatureSet?
        b.featureSetRef.set(fe)
        // The listener only keeps App Check refreshing tokens; it does nothing with them.
        fe?.addListener(TokenListener { })
    }

    /**
     * The layout direction is ignored, and a zero-sized item is aligned within i pixels. For
     * example, with Alignment.CenterVertically and i = 10 this returns 5, Top gives 0 and Bottom
     * gives 10.
     */
    override fun lookup(i: Int, es: LayoutDirection?): Int {
        val menuLookup = target as Alignment.Vertical

        return menuLookup.align(0, i)
    }

    /**
     * Allocates through Gson's UnsafeAllocator, so no constructor runs and every field starts at
     * its JVM default value. Any failure, including a null class, is rethrown wrapped with a hint
     * about registering an InstanceCreator.
     */
    override fun construct(): Any? {
        val cls = target as Class<*>?
        return try {
            val allocator = UnsafeAllocator.INSTANCE
            allocator.newInstance(cls)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of $cls. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
        }
    }

    /**
     * Same as onTextRequested, except that the text comes from the host's HostConfig.defaultText
     * instead of from the caller.
     */
    fun onBackfillRequested(mv: RequestHandle) {
        val b = target as SyncHost
        HostTasks.run(b, mv, (b.config as HostConfig).defaultText, HostSyncTask(b, 0), 4)
    }

    /**
     * Turns content committed by an IME into a ContentInfoCompat and hands it to
     * ViewCompat.performReceiveContent on the target view. A false result means either that the
     * permission request failed or that part of the content was left unconsumed.
     */
    fun commitContent(jkd1: InputContentInfoCompat, i: Int, bundle0: Bundle?): Boolean {
        var bundle = bundle0
        val b = target as View
        // The permission request and the extra bundle entry apply only on API 25+ and only when
        // the lowest bit of i is set. Otherwise the content is forwarded without them.
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {
            try {
                jkd1.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = jkd1.unwrap() as Parcelable
            // Copies the caller's bundle instead of writing into it, and creates a new one when
            // none was passed, so the added extra never leaks back to the caller.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val a = jkd1
        val data = ClipData(a.getDescription(), ClipData.Item(a.getContentUri()))
        // API 31+ uses the platform-backed builder. Older versions fill the legacy builder's
        // fields directly with the same clip and source value.
        val m: ContentInfoCompat.BuilderCompat = if (Build.VERSION.SDK_INT >= 31) {
            ContentInfoCompat.BuilderCompat31Impl(data, 2)
        } else {
            val legacy = ContentInfoCompat.BuilderCompatImpl()
            legacy.b = data
            legacy.c = 2
            legacy
        }
        m.setLinkUri(a.getLinkUri())
        m.setExtras(bundle)
        // performReceiveContent returns the part that was not consumed, so true means the receiver
        // took everything.
        return ViewCompat.performReceiveContent(b, m.build()) == null
    }

    // Backfills index entries for up to 50 documents, one collection group at a time
    override fun get(): Any? {
        val bundle = target as ComponentBundle
        val localStore = (bundle.secondary as StoreHolder).store
        val indexManager = localStore.indexManager as SqlIndexManager
        // Group names handled in this call. Because the queue is only peeked, meeting an already
        // handled group at the head ends the loop instead of processing it twice.
        val processed = HashSet<String>()
        var remaining = 50
        // Each pass handles one collection group. The loop ends when the budget is spent, when the
        // queue is empty, or when the head group was already processed. The return value is the
        // number of documents counted against the budget of 50.
        while (true) {
            if (remaining > 0) {
                // Throws IllegalStateException if the index manager has not started. The same
                // check guards the sequence number update further down.
                check(indexManager.started) { "IndexManager not started" }
                val nextIndex = indexManager.nextIndexQueue.peek() as FieldIndexEntry?
                val collectionGroup = nextIndex?.collectionGroup
                if (collectionGroup != null && !processed.contains(collectionGroup)) {
                    ForEachPage.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup)
                    val manager = localStore.indexManager as SqlIndexManager
                    val documentsView = (bundle.tertiary as StoreHolder).store.documentsView as ComponentBundle
                    val fieldIndexes = manager.getFieldIndexes(collectionGroup)
                    check(!fieldIndexes.isEmpty()) { "minOffset was called for collection without indexes" }
                    // Reading resumes after this offset, which is derived from all of the group's
                    // field indexes. The check above guarantees that at least one index exists.
                    val minOffset = SqlIndexManager.minOffset(fieldIndexes)
                    val remoteDocuments = documentsView.primary as RemoteDocumentStore
                    // Every parent path gets the group name appended, giving the full collection
                    // paths to read documents from.
                    val parents = (remoteDocuments.indexManager as SqlIndexManager).getCollectionParents(collectionGroup)
                    val paths = ArrayList<CollectionPath>(parents.size)
                    for (parent in parents as List<CollectionPath>) {
                        paths.add(parent.append(collectionGroup) as CollectionPath)
                    }
                    val documents: MutableMap<Any?, Any?>
                    if (paths.isEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        documents = Collections.EMPTY_MAP as MutableMap<Any?, Any?>
                    } else if (paths.size * 9 < 900) {
                        @Suppress("UNCHECKED_CAST")
                        documents = remoteDocuments.getAll(paths, minOffset, remaining, null, null, null) as MutableMap<Any?, Any?>
                    } else {
                        // Each chunk query may return up to remaining documents, so the merged map
                        // can exceed the budget. For example, 250 paths run as [0,100), [100,200)
                        // and [200,250).
                        var batched = HashMap<Any?, Any?>()
                        var start = 0
                        // Query the parents in chunks of 100
                        while (start < paths.size) {
                            val size = paths.size
                            val end = start + 100
                            @Suppress("UNCHECKED_CAST")
                            batched.putAll(
                                remoteDocuments.getAll(paths.subList(start, Math.min(size, end)), minOffset, remaining, null, null, null)
                                        as Map<Any?, Any?>
                            )
                            start = end
                        }
                        val comparator = IndexOffset.comparator
                        // Over budget: the entries are sorted with the offset comparator wrapped
                        // in EntryComparator, and only the first remaining entries are kept.
                        if (batched.size > remaining) {
                            val entries = ArrayList(batched.entries)
                            Collections.sort(entries, EntryComparator(comparator, 1))
                            batched = HashMap()
                            for (k in 0 until remaining) {
                                batched[entries[k].key] = entries[k].value
                            }
                        }
                        documents = batched
                    }
                    val overlays: HashMap<Any?, Any?>
                    // Overlays are fetched only when the documents left budget to spare. For
                    // example, remaining 50 with 30 documents read allows 20 overlay rows.
                    if (remaining - documents.size > 0) {
                        val queryArgs = arrayOfNulls<Any>(4)
                        val overlayStore = documentsView.secondary as TaggedHolder2
                        val largestBatchId = minOffset.largestBatchId
                        val limit = remaining - documents.size
                        overlays = HashMap()
                        // These one-element arrays are handed to OverlayRowProcessor. Afterwards,
                        // element 0 of each is read as the position of the last row, which drives
                        // the follow-up query.
                        val lastCollectionPath = arrayOfNulls<String>(1)
                        val lastDocumentId = arrayOfNulls<String>(1)
                        val lastBatchId = IntArray(1)
                        val queue = BackgroundQueue()
                        val db = overlayStore.first as SqlStore
                        // Rows are ordered by batch id, then path, then document id, so LIMIT cuts
                        // the list at a well-defined position. Only batches newer than the start
                        // offset's largest batch id are selected.
                        val firstQuery = db.query("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?")
                        queryArgs[0] = overlayStore.third as String
                        queryArgs[1] = collectionGroup
                        queryArgs[2] = largestBatchId
                        queryArgs[3] = limit
                        firstQuery.bindArgs(*queryArgs)
                        firstQuery.forEachRow(OverlayRowProcessor(overlayStore, lastBatchId, lastCollectionPath, lastDocumentId, queue, overlays))
                        // Fetch the remaining overlays of the last batch that the limit cut off
                        if (lastCollectionPath[0] != null) {
                            // Selects rows in the same batch id that come after the last (path,
                            // document id) pair in that ordering, so a batch is never left
                            // half-read even though this exceeds the limit.
                            val secondQuery = db.query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?")
                            val moreArgs = arrayOfNulls<Any>(6)
                            moreArgs[0] = overlayStore.third as String
                            moreArgs[1] = collectionGroup
                            val collectionPath = lastCollectionPath[0]
                            val documentId = lastDocumentId[0]
                            val batchId = lastBatchId[0]
                            moreArgs[2] = collectionPath
                            moreArgs[3] = collectionPath
                            moreArgs[4] = documentId
                            moreArgs[5] = batchId
                            secondQuery.bindArgs(*moreArgs)
                            val cursor: Cursor = secondQuery.runQuery()
                            // use closes the cursor even if processing a row throws. The queue is
                            // drained only once every row has been handed over.
                            cursor.use {
                                while (it.moveToNext()) {
                                    overlayStore.processOverlayRow(queue, overlays, it)
                                }
                            }
                            queue.drain()
                        }
                    } else {
                        overlays = HashMap()
                    }
                    // Starts at -1, so when there are no overlays the later max keeps the start
                    // offset's largest batch id.
                    var maxBatchId = -1
                    for (overlay in overlays.values as Collection<Overlay>) {
                        // Overlays may refer to documents that were not read above. A PatchChange
                        // loads the stored remote document, while every other mutation kind uses
                        // an invalid placeholder for the key.
                        if (!documents.containsKey(overlay.mutation.key)) {
                            val mutation = overlay.mutation
                            val key = mutation.key
                            documents[key] = if (mutation is PatchChange) (documentsView.primary as RemoteDocumentStore).get(key) else EvalContext.invalid(key)
                        }
                        maxBatchId = Math.max(maxBatchId, overlay.largestBatchId)
                    }
                    documentsView.populateOverlays(overlays, documents.keys)
                    // Local views are computed from the remote documents with overlays applied.
                    // These views, not the raw documents, feed the index entries and the new
                    // offset.
                    val result = DocumentsResult.of(maxBatchId, documentsView.computeViews(documents, overlays, Collections.EMPTY_SET))
                    val changedDocuments = result.documents
                    manager.updateIndexEntries(changedDocuments)
                    val iterator = changedDocuments.iterator()
                    // Starts from the old offset and only moves forward, so the read position
                    // never regresses even if the changed documents sort earlier.
                    var latestOffset = minOffset
                    while (iterator.hasNext()) {
                        val candidate = IndexOffset.fromDocument((iterator.next() as Map.Entry<*, *>).value as EvalContext)
                        if (candidate.compareTo(latestOffset) > 0) {
                            latestOffset = candidate
                        }
                    }
                    val logArgs = arrayOfNulls<Any>(1)
                    val readTime = latestOffset.readTime
                    val documentKey = latestOffset.documentKey
                    // The new offset takes its read time and key from the furthest changed
                    // document and its batch id from the larger of the overlay batches and the old
                    // offset.
                    val max = Math.max(result.batchId, minOffset.largestBatchId)
                    val newOffset = IndexOffset(readTime, documentKey, max)
                    logArgs[0] = newOffset
                    ForEachPage.log(1, "IndexBackfiller", "Updating offset: %s", *logArgs)
                    check(manager.started) { "IndexManager not started" }
                    // Bumped once per group, so every index of this group is saved with the same
                    // sequence number.
                    manager.sequenceNumber += 1L
                    val indexIterator = manager.getFieldIndexes(collectionGroup).iterator()
                    while (indexIterator.hasNext()) {
                        val stateArgs = arrayOfNulls<Any>(7)
                        val fieldIndex = indexIterator.next() as FieldIndexEntry
                        val indexId = fieldIndex.indexId
                        val group = fieldIndex.collectionGroup
                        val segments = fieldIndex.segments
                        val sequenceNumber = manager.sequenceNumber
                        val state = IndexState(sequenceNumber, newOffset)
                        val updatedIndex = FieldIndexEntry(indexId, group, segments, state)
                        val database = manager.db
                        stateArgs[0] = fieldIndex.indexId
                        val uid = manager.uid
                        val currentSequence = manager.sequenceNumber
                        val offsetReadTime = newOffset.readTime
                        val seconds = offsetReadTime.timestamp.seconds
                        val nanos = offsetReadTime.timestamp.nanos
                        val encodedKey = PathCodec.encode(newOffset.documentKey.path)
                        val batchId = newOffset.largestBatchId
                        stateArgs[1] = uid
                        stateArgs[2] = currentSequence
                        stateArgs[3] = seconds
                        stateArgs[4] = nanos
                        stateArgs[5] = encodedKey
                        stateArgs[6] = batchId
                        // The read time is stored split into seconds and nanos, and the key is
                        // stored in PathCodec encoding. REPLACE overwrites an existing row with
                        // the same key instead of failing.
                        database.execute(
                            "REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                            *stateArgs
                        )
                        // Updates the manager's in-memory copy after the stored row, keeping both
                        // in step with the new state.
                        manager.updateIndex(updatedIndex)
                    }
                    // Charges every changed document against the budget before moving on to the
                    // next group at the head of the queue.
                    remaining -= changedDocuments.size
                    processed.add(collectionGroup)
                    continue
                }
            }
            // Reached only when the inner condition fails, giving the number of documents charged
            // during this call.
            return 50 - remaining
        }
    }

    /**
     * Passes the caller's text through to HostTasks.run together with a HostTextTask for the same
     * host.
     */
    fun onTextRequested(mv: RequestHandle, s: String) {
        val b = target as SyncHost
        HostTasks.run(b, mv, s, HostTextTask(b, 0), 4)
    }

    /**
     * The startDate flag picks which date field to overwrite. A missing date clears that field to
     * an empty string, and the details state is then refreshed with false.
     */
    fun restoreDate(bundle: Bundle) {
        val b = target as DetailsFragment
        val vm = b.viewModel

        val isStartDate = bundle.getBoolean("startDate")
        val date = bundle.getString("date")
        val outState = if (date != null) date else ""

        if (isStartDate) {
            vm.startDateText.value = outState
        } else {
            vm.endDateText.value = outState
        }

        vm.refreshDetailsState(false)
    }

    /**
     * Sizes the view to the bottom inset and hides the tab bar and spacer while a keyboard covers
     * a landscape tablet screen. The insets are returned unconsumed so other views still receive
     * them.
     */
    override fun onApplyWindowInsets(view: View, p2c1: WindowInsetsCompat): WindowInsetsCompat {
        val b = target as FragmentBottomNavBinding

        val windowInsets = p2c1

        val navBarInsets = windowInsets.getInsets(2)
        val imeInsets = windowInsets.getInsets(8)

        // The larger bottom inset wins. For example, a navigation bar of 48 with no keyboard gives
        // 48, and a keyboard inset of 800 gives 800.
        val bottomInset = Math.max(navBarInsets.bottom, imeInsets.bottom)

        val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
        if (layoutParams != null) {
            layoutParams.height = bottomInset
            view.layoutParams = layoutParams
        } else {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }

        // Large screen in landscape with the keyboard shown
        val imeVisible = Build.VERSION.SDK_INT >= 30 && AppContextUtils.isTablet(view.context) && view.context.resources.configuration.let { it.screenWidthDp > it.screenHeightDp } && windowInsets.isVisible(8)

        val q = b.tabLayout
        // Both views switch together, so the spacer never holds space for a hidden tab bar. Every
        // condition of imeVisible must hold to hide them.
        q.visibility = if (imeVisible) View.GONE else View.VISIBLE

        val r = b.bottomSpacer
        r.visibility = if (imeVisible) View.GONE else View.VISIBLE

        return p2c1
    }

    /**
     * Kind 13 caches a newly received App Check token, schedules its refresh and notifies
     * listeners. Every other kind turns a nonce into a Play Integrity token request.
     */
    override fun then(result: Any?): Task<Any?> {
        when (kind) {
            13 -> {
                val appCheck = target as ListenerSource
                val token = result as AuthToken?
                appCheck.backgroundExecutor.execute(TokenStoreTask(3, appCheck, token))
                appCheck.cachedToken = token
                val refreshManager = appCheck.refreshManager
                val effectiveToken: AuthToken = if (token != null) {
                    token
                } else {
                    AuthToken.fromRawToken(token!!.token)
                }
                // Schedule the next refresh halfway through the token's lifetime plus five minutes
                refreshManager.nextRefreshTimeMillis =
                    effectiveToken.receivedAt + (effectiveToken.expiresIn * 0.5).toLong() + 300000L
                // Caps the refresh at one minute before expiry. For example, received at 0 with
                // expiresIn 400,000 gives 500,000, and if getExpirationTime() returns 400,000 the
                // refresh moves to 340,000.
                if (refreshManager.nextRefreshTimeMillis > effectiveToken.getExpirationTime()) {
                    refreshManager.nextRefreshTimeMillis = effectiveToken.getExpirationTime() - 60000L
                }
                if (refreshManager.isRefreshEnabled()) {
                    val refresher = refreshManager.refresher
                    val nextRefresh = refreshManager.nextRefreshTimeMillis
                    // The scheduler takes a delay rather than a time, so the current clock is
                    // subtracted, and the refresh is scheduled only while refresh is enabled.
                    refresher.scheduleRefresh(nextRefresh - System.currentTimeMillis())
                }

                // Any pending listener throws here before the registered listeners are notified.
                val pending = appCheck.pendingListeners.iterator()
                if (pending.hasNext()) {
                    throw IllegalStateException("Unexpected App Check listener: " + pending.next())
                }
                // Every registered listener gets the same TokenResult. The loop bound is read
                // once, before the loop starts.
                val tokenResult = TokenResult.from(token)
                val listeners = appCheck.listeners
                val size = listeners.size
                var i = 0
                while (i < size) {
                    val listener = listeners[i]
                    i++
                    (listener as TokenListener).onTokenChanged(tokenResult)
                }

                return Tasks.forResult<Any?>(token)
            }

            else -> {
                // Builds the request from the integrity requester's cloud project number and the
                // nonce carried by the previous result.
                val u = target as IntegrityRequester
                val nonceHolder = result as NonceHolder
                @Suppress("UNCHECKED_CAST")
                return u.integrityManager.requestIntegrityToken(
                    IntegrityTokenRequest.builder()
                        .setCloudProjectNumber(u.projectNumber.toLong())
                        .setNonce(nonceHolder.nonce)
                        .build()
                ) as Task<Any?>
            }
        }
    }

    /**
     * Handles a completed Task, by kind. Where the code reads task.result without using it, that
     * read rethrows the task's failure, so the lines after it run only on success.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Mirrors the task's outcome into the completion source and returns null. A failed
            // task is assumed to carry an exception.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val tcs = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    tcs.setResult(task.result)
                } else {
                    tcs.setException(task.exception!!)
                }
                return null
            }

            3 -> {
                val cb = target as AuthCredential
                // On failure the original task is returned unchanged, so its error reaches later
                // continuations instead of attempting the link.
                return if (task.isSuccessful) (task.result as AuthResult).user.linkWithCredential(cb) else task
            }

            4 -> {
                val lc = target as CompletionHandler
                task.result
                lc.callback.onComplete()
                return null
            }

            5 -> {
                val entry = target as PendingCacheEntry
                task.result
                return entry.proceed()
            }

            // An UNAUTHENTICATED failure invalidates both the auth and App Check tokens before
            // rethrowing, so the next call fetches fresh ones. Other failures are simply rethrown.
            12 -> {
                val call = target as FetchCall
                val serializer = call.serializer
                if (!task.isSuccessful) {
                    if (task.exception is FirebaseFirestoreException && (task.exception as FirebaseFirestoreException).code == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                        val credentials = call.credentials
                        credentials.authCredentials.invalidateToken()
                        credentials.appCheckCredentials.invalidateToken()
                    }
                    throw task.exception!!
                }
                val response = task.result as BatchResponse
                val readTime = RemoteSerializer.decodeVersion(response.getReadTime())
                val count = response.getCount()
                val arrayList = ArrayList<Any?>(count)
                var i = 0
                // Every item is decoded with the batch's single read time, giving a list of
                // exactly count documents.
                while (i < count) {
                    arrayList.add(
                        RemoteSerializer.decodeDocument(
                            response.getItem(i),
                            readTime
                        )
                    )
                    i++
                }
                return arrayList
            }

            15 -> {
                val s = target as DocumentRef

                val result = task.result as EvalContext?
                val z = result != null && result.hasLocalMutations()

                return SnapshotResult(s.firestore, s.key, result, true, z)
            }

            // Starts the auth and App Check token lookups on the provider's executor. A missing
            // provider yields a task already resolved to null. whenAll waits for both, then
            // CallContextCombiner builds the combined result.
            18 -> {
                val j = target as ConfigValue
                val rc = j.contextProvider

                val c: Executor = rc.executor
                val authTask: Task<*>
                val authProvider = rc.authProviderRef.get() as AuthTokenProvider?
                if (authProvider == null) {
                    authTask = Tasks.forResult(null)
                } else {
                    authTask = authProvider.getAccessToken(false).continueWith(c, TaskMapper(21))
                }

                val appCheckTask: Task<*>
                val featureSet = rc.featureSetRef.get() as FeatureSet?
                if (featureSet == null) {
                    appCheckTask = Tasks.forResult(null)
                } else {
                    val tokenTask = (featureSet as ListenerSource).getToken(false)
                    appCheckTask = tokenTask.onSuccessTask(
                        c,
                        TaskMapper(rc, 22)
                    )
                }

                return Tasks.whenAll(authTask, appCheckTask).onSuccessTask(
                    c,
                    CallContextCombiner(
                        1,
                        authTask,
                        rc,
                        appCheckTask
                    )
                )
            }

            19 -> {
                val fetcher = target as TokenFetcher
                var result: Task<*> = task
                if (!task.isSuccessful) {
                    val exception = task.exception
                    // Only a message containing FID_ALREADY_USED triggers recovery: the persisted
                    // installation data file is deleted and one new fetch is returned. Any other
                    // outcome is passed through as-is.
                    if (exception != null && !TextUtils.isEmpty(exception.message) && exception.message!!.contains("FID_ALREADY_USED:")) {
                        Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!")
                        ((fetcher.installations as InstallationsApi) as InstallationsClient).persistedStore.getDataFile().delete()
                        result = fetcher.fetchToken()
                    }
                }
                return result
            }

            else -> {
                val els = target as ExtendedLifecycleSemantic
                val result = task.result as AuthResult?
                val credential = els.pendingCredential
                // With no pending credential, the sign-in result is passed on unchanged. Otherwise
                // the credential is linked to the user, and ResultRestorer continues from the
                // original result.
                return if (credential == null) Tasks.forResult(result) else result!!.user.linkWithCredential(credential).continueWith(
                    ResultRestorer(result, 0)
                )
            }
        }
    }

    /**
     * Forwards the action to the target's handle method with no arguments and no return value.
     */
    override fun onAction() {
        (target as ActionReceiver).handle()
    }
}
