// Stand-in for pieces of Firebase Firestore's local SQLite cache (SQLitePersistence, LocalSerializer, the remote serializer, DocumentKey, ResourcePath, EncodedPath, Mutation, Overlay, BackgroundQueue, User, the Write proto), under the names the app's copies call them by.
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import java.io.IOException
import kotlin.ByteArray

class SqlStore(@JvmField val db: SQLiteDatabase) {
    /** A query over this database; bind its arguments with bindArgs, then run it. */
    fun query(sql: String): TaggedHolder2 = TaggedHolder2(21, db, sql)

    fun execute(sql: String, vararg args: Any?) {
        db.execSQL(sql, args)
    }
}

/** Binds the arguments of a query when its cursor is made. */
class BindingCursorFactory(private val args: Array<out Any?>) : SQLiteDatabase.CursorFactory {
    override fun newCursor(db: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery): Cursor {
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> query.bindNull(i + 1)
                is Int -> query.bindLong(i + 1, arg.toLong())
                is Long -> query.bindLong(i + 1, arg)
                is Double -> query.bindDouble(i + 1, arg)
                is ByteArray -> query.bindBlob(i + 1, arg)
                else -> query.bindString(i + 1, arg.toString())
            }
        }
        return SQLiteCursor(driver, editTable, query)
    }
}

fun interface RowConsumer {
    fun accept(cursor: Cursor)
}

class SignedInUser(@JvmField val uid: String?)

/** A slash-separated document or collection path. */
data class CollectionPath(@JvmField val segments: List<String>) : Comparable<CollectionPath> {
    fun popLast(): CollectionPath = CollectionPath(segments.dropLast(1))

    fun append(segment: String): CollectionPath = CollectionPath(segments + segment)

    fun lastSegment(): String = segments.last()

    /**
     * The joined strings are compared, unlike Firestore's ResourcePath, which compares segment by
     * segment; segments "a","b" sort after "a-b" here because '/' is greater than '-', but before
     * it segment-wise because "a" is a prefix of "a-b".
     */
    override fun compareTo(other: CollectionPath): Int = segments.joinToString("/").compareTo(other.segments.joinToString("/"))

    companion object {
        @JvmField
        val EMPTY = CollectionPath(emptyList())
    }
}

object PathCodec {
    @JvmStatic
    fun encode(path: CollectionPath): String = path.segments.joinToString("/")
}

class DocKey(@JvmField val path: CollectionPath) : Comparable<DocKey> {
    fun collectionPath(): CollectionPath = path.popLast()

    fun collectionGroup(): String = path.segments[path.segments.size - 2]

    override fun compareTo(other: DocKey): Int = path.compareTo(other.path)

    override fun equals(other: Any?): Boolean = other is DocKey && other.path == path

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = PathCodec.encode(path)
}

open class DocumentMutation(@JvmField val key: DocKey) {
    /** Applies this mutation to a document's local view; the stand-in store keeps documents itself, so the view's mask is handed back as it was. */
    open fun applyToLocalView(document: EvalContext, mutatedFields: Any?, localWriteTime: Any?): Any? = mutatedFields
}

class Overlay(@JvmField val largestBatchId: Int, @JvmField val mutation: DocumentMutation)

class ProtoParseException(message: String) : IOException(message)

/** The stored bytes of one mutation: the document path. */
class WriteProto(private val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes

    companion object {
        @JvmStatic
        fun parseFrom(bytes: ByteArray): WriteProto {
            // Empty bytes throw here, while protobuf's parseFrom reads them as a message with
            // every field at its default.
            if (bytes.isEmpty()) throw ProtoParseException("empty write")
            return WriteProto(bytes)
        }
    }
}

class RemoteCodec {
    fun encodeMutation(mutation: DocumentMutation): WriteProto = WriteProto(PathCodec.encode(mutation.key.path).toByteArray())

    fun decodeMutation(write: WriteProto): DocumentMutation = DocumentMutation(DocKey(CollectionPath(String(write.toByteArray()).split("/"))))
}

class LocalCodec(@JvmField val remote: RemoteCodec)

/** Decodes one overlay row into overlays. */
class OverlayTask(
    private val largestBatchId: Int,
    private val kind: Int,
    private val cache: TaggedHolder2,
    private val blob: ByteArray,
    private val overlays: HashMap<Any?, Any?>,
) : Runnable {
    override fun run() {
        val overlay = cache.decodeOverlay(blob, largestBatchId)
        synchronized(overlays) { overlays.put(overlay.mutation.key, overlay) }
    }
}

/** Runs the submitted tasks in order, on the caller's thread. */
class BackgroundQueue {
    fun submit(task: Runnable) {
        task.run()
    }

    fun drain() {
    }
}
