// Stand-in for the pieces of Firebase Firestore's index backfill (IndexBackfiller's stores, SQLiteIndexManager, FieldIndex, IndexOffset, IndexState, SnapshotVersion, RemoteDocumentCache, LocalDocumentsView, MutableDocument, PatchMutation, LocalDocumentsResult), under the names DispatchWrapper's backfill case calls them by.
package unnamed

import android.database.Cursor
import java.util.PriorityQueue
import java.util.Queue

/** Three parts held together: the backfiller's stores, or a documents view's remote cache, overlay cache and index manager. */
class ComponentBundle(@JvmField val primary: Any?, @JvmField val secondary: Any?, @JvmField val tertiary: Any?) {
    /** Adds the stored overlays of the keys that have none yet; the stand-in keeps what it is given. */
    fun populateOverlays(overlays: MutableMap<Any?, Any?>, keys: Set<Any?>) {
    }

    /** The documents with their overlays applied; the stand-in's overlays change no fields. */
    fun computeViews(documents: Map<Any?, Any?>, overlays: Map<Any?, Any?>, existenceChanged: Set<Any?>): Map<Any?, Any?> =
        LinkedHashMap(documents)
}

/** A local store's index manager and documents view. */
class LocalStoreParts(@JvmField val indexManager: Any?, @JvmField val documentsView: Any?)

class StoreHolder(@JvmField val store: LocalStoreParts)

/** A point in time as seconds and nanoseconds. */
class ReadTimestamp(@JvmField val seconds: Long, @JvmField val nanos: Int) : Comparable<ReadTimestamp> {
    override fun compareTo(other: ReadTimestamp): Int =
        if (seconds != other.seconds) seconds.compareTo(other.seconds) else nanos.compareTo(other.nanos)
}

/** The version (read time) of a document. */
class ReadTime(@JvmField val timestamp: ReadTimestamp) : Comparable<ReadTime> {
    override fun compareTo(other: ReadTime): Int = timestamp.compareTo(other.timestamp)

    companion object {
        @JvmField
        val NONE = ReadTime(ReadTimestamp(0, 0))
    }
}

/** A stored document: its key and read time; an invalid document has not been found; local mutations are writes not yet acknowledged. */
class EvalContext(@JvmField val key: DocKey, @JvmField val readTime: ReadTime, private val found: Boolean, private val localMutations: Boolean = false) {
    fun exists(): Boolean = found

    fun hasLocalMutations(): Boolean = localMutations

    companion object {
        @JvmStatic
        fun invalid(key: DocKey): EvalContext = EvalContext(key, ReadTime.NONE, false)
    }
}

/** A mutation that changes some fields of a document, so it needs the stored document as its base. */
class PatchChange(key: DocKey) : DocumentMutation(key)

/** How far an index is backfilled: a read time, the last document key at it and the largest batch id. */
class IndexOffset(@JvmField val readTime: ReadTime, @JvmField val documentKey: DocKey, @JvmField val largestBatchId: Int) : Comparable<IndexOffset> {
    override fun compareTo(other: IndexOffset): Int {
        val byTime = readTime.compareTo(other.readTime)
        if (byTime != 0) return byTime
        val byKey = documentKey.compareTo(other.documentKey)
        return if (byKey != 0) byKey else largestBatchId.compareTo(other.largestBatchId)
    }

    override fun toString(): String = "IndexOffset(readTime=${readTime.timestamp.seconds}.${readTime.timestamp.nanos}, documentKey=$documentKey, largestBatchId=$largestBatchId)"

    companion object {
        @JvmField
        val comparator: Comparator<IndexOffset> = Comparator { a, b -> a.compareTo(b) }

        /** The offset just at a document: its read time and key, before any batch. */
        @JvmStatic
        fun fromDocument(document: EvalContext): IndexOffset = IndexOffset(document.readTime, document.key, -1)
    }
}

/** Orders map entries whose values are documents by their offsets. */
class EntryComparator(private val comparator: Comparator<IndexOffset>, private val kind: Int) : Comparator<Map.Entry<Any?, Any?>> {
    override fun compare(a: Map.Entry<Any?, Any?>, b: Map.Entry<Any?, Any?>): Int =
        comparator.compare(IndexOffset.fromDocument(a.value as EvalContext), IndexOffset.fromDocument(b.value as EvalContext))
}

class FieldIndexEntry(@JvmField val indexId: Int, @JvmField val collectionGroup: String, @JvmField val segments: List<Any?>, @JvmField val state: IndexState)

/** The document results of a view computation and the largest batch id applied to them. */
class DocumentsResult(@JvmField val batchId: Int, @JvmField val documents: Map<Any?, Any?>) {
    companion object {
        @JvmStatic
        fun of(batchId: Int, documents: Map<Any?, Any?>): DocumentsResult = DocumentsResult(batchId, documents)
    }
}

/** The field indexes of one user, queued by how long ago they were last backfilled. */
class SqlIndexManager(@JvmField val db: SqlStore, @JvmField val uid: String) {
    @JvmField var started: Boolean = false
    @JvmField var sequenceNumber: Long = 0L
    private val indexes = LinkedHashMap<Int, FieldIndexEntry>()
    private val collectionParents = LinkedHashMap<String, MutableList<CollectionPath>>()

    @JvmField
    val nextIndexQueue: Queue<FieldIndexEntry> = PriorityQueue(11, Comparator { a, b ->
        val bySequence = a.state.sequenceNumber.compareTo(b.state.sequenceNumber)
        if (bySequence != 0) bySequence else a.collectionGroup.compareTo(b.collectionGroup)
    })

    fun getFieldIndexes(collectionGroup: String): Collection<FieldIndexEntry> =
        indexes.values.filter { it.collectionGroup == collectionGroup }

    fun getCollectionParents(collectionGroup: String): List<CollectionPath> = collectionParents[collectionGroup] ?: emptyList()

    /** Writes the index entries of the changed documents; the stand-in keeps no entries. */
    fun updateIndexEntries(documents: Map<Any?, Any?>) {
    }

    /** Replaces a field index, and its place in the queue. */
    fun updateIndex(index: FieldIndexEntry) {
        indexes[index.indexId]?.let { nextIndexQueue.remove(it) }
        indexes[index.indexId] = index
        nextIndexQueue.add(index)
    }

    companion object {
        /** The smallest offset of the given indexes, which must not be empty. */
        @JvmStatic
        fun minOffset(indexes: Collection<FieldIndexEntry>): IndexOffset = indexes.map { it.state.offset }.minWith(IndexOffset.comparator)
    }
}

/** The remote documents kept on the device, by key. */
class RemoteDocumentStore(@JvmField val indexManager: SqlIndexManager) {
    private val documents = LinkedHashMap<DocKey, EvalContext>()

    fun get(key: DocKey): EvalContext = documents[key] ?: EvalContext.invalid(key)

    /** The documents under the given collections past offset, in offset order, at most limit of them. */
    fun getAll(collections: List<CollectionPath>, offset: IndexOffset, limit: Int, a: Any?, b: Any?, c: Any?): Map<Any?, Any?> {
        val result = LinkedHashMap<Any?, Any?>()
        documents.values
            .filter { it.key.collectionPath() in collections && IndexOffset.fromDocument(it) > offset }
            .sortedWith(Comparator { x, y -> IndexOffset.fromDocument(x).compareTo(IndexOffset.fromDocument(y)) })
            .take(limit)
            .forEach { result[it.key] = it }
        return result
    }
}

/** Reads one overlay row, remembering where the last row stood so a cut-off batch can be resumed. */
class OverlayRowProcessor(
    private val overlayStore: TaggedHolder2,
    private val lastBatchId: IntArray,
    private val lastCollectionPath: Array<String?>,
    private val lastDocumentId: Array<String?>,
    private val queue: BackgroundQueue,
    private val overlays: HashMap<Any?, Any?>,
) : RowConsumer {
    override fun accept(cursor: Cursor) {
        lastBatchId[0] = cursor.getInt(1)
        lastCollectionPath[0] = cursor.getString(2)
        lastDocumentId[0] = cursor.getString(3)
        overlayStore.processOverlayRow(queue, overlays, cursor)
    }
}
