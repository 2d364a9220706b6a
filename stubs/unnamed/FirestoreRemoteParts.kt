// Stand-in for pieces of Firebase Firestore's remote layer (Datastore's batch lookup, its credentials providers, the BatchGetDocuments response, RemoteSerializer) and of its document reference/snapshot internals, under the names DispatchWrapper's cases call them by.
package unnamed

/** A token provider (auth or App Check) whose cached token can be dropped. */
class TokenCredentials {
    @JvmField var token: String? = null

    /**
     * This clears the token, whereas Firestore's auth credentials provider only marks its next
     * token request to force a refresh.
     */
    fun invalidateToken() {
        token = null
    }
}

class CallCredentials(@JvmField val authCredentials: TokenCredentials, @JvmField val appCheckCredentials: TokenCredentials)

/** One batch lookup of documents on the backend. */
class FetchCall(@JvmField val serializer: RemoteSerializer, @JvmField val credentials: CallCredentials)

/** The backend's answer to a batch lookup: its read time and one item per requested key. */
class BatchResponse(private val readTime: ReadTimestamp, private val items: List<EvalContext>) {
    fun getReadTime(): ReadTimestamp = readTime

    fun getCount(): Int = items.size

    fun getItem(index: Int): EvalContext = items[index]
}

/** Turns the backend's values into the local ones. */
object RemoteSerializer {
    @JvmStatic
    fun decodeVersion(time: ReadTimestamp): ReadTime = ReadTime(time)

    /** The item as a document read at the response's read time. */
    @JvmStatic
    fun decodeDocument(item: EvalContext, readTime: ReadTime): EvalContext = EvalContext(item.key, readTime, item.exists())
}

/** A document's place in a Firestore instance. */
class DocumentRef(@JvmField val firestore: Any?, @JvmField val key: DocKey)

/** A document as read, with whether it came from the cache and has writes not yet sent. */
class SnapshotResult(
    @JvmField val firestore: Any?,
    @JvmField val key: DocKey,
    @JvmField val document: EvalContext?,
    @JvmField val isFromCache: Boolean,
    @JvmField val hasPendingWrites: Boolean,
)
