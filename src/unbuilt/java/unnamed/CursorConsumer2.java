/*
 * Handles one cursor row for one of two SQLite document-cache jobs. The four untyped fields are
 * cast to different types for each variant. Variant 0 removes documents that are no longer in use:
 * a document counts as in use if the in-memory pin set holds it or document_mutations has a row
 * for it. Results go back through one-element arrays and a list shared with the caller. Every
 * other variant loads a row's contents, reading chunked blobs when the column is empty, and hands
 * the row to the cache's processRow.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public final class CursorConsumer2 implements ValueConsumer {
    /**
     * 0 selects the removal pass, and any other value selects row loading.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                LruReferenceDelegate delegate = (LruReferenceDelegate) this.first;
                // The arrays have one element each, so they act as outputs the caller can read
                // after the cursor loop.
                int[] removedCount = (int[]) this.second;
                ArrayList removedKeys = (ArrayList) this.third;
                ResourcePath[] lastPath = (ResourcePath[]) this.fourth;
                Cursor cursor = (Cursor) obj;
                SqlitePersistence persistence = (SqlitePersistence) delegate.persistence;
                // Column 0 holds the encoded document path.
                ResourcePath path = EncodedPath.decodeResourcePath(cursor.getString(0));
                DocumentKey key = new DocumentKey(path);
                // A pinned document counts as in use without a database query.
                boolean pinned = ((PinSet) delegate.inMemoryPins).contains(key);
                ResourcePath keyPath = key.path;
                boolean inUse;
                if (pinned) {
                    inUse = true;
                } else {
                    SqlQuery query = persistence.query("SELECT 1 FROM document_mutations WHERE path = ?");
                    query.bind(EncodedPath.encode(keyPath));
                    try (Cursor mutationCursor = query.startQuery()) {
                        // moveToFirst is true when at least one mutation row exists for the path,
                        // which marks the document as in use.
                        inUse = mutationCursor.moveToFirst();
                    }
                }
                if (!inUse) {
                    removedCount[0]++;
                    removedKeys.add(key);
                    // Only the row with target id 0 for this path is removed.
                    persistence.execute("DELETE FROM target_documents WHERE path = ? AND target_id = 0", EncodedPath.encode(keyPath));
                }
                // Set for every row, kept or removed, so after the loop it holds the last path
                // scanned.
                lastPath[0] = path;
                return;
            }
            default: {
                RemoteDocumentCache cache = (RemoteDocumentCache) this.first;
                BackgroundQueue queue = (BackgroundQueue) this.second;
                HashMap results = (HashMap) this.third;
                DocumentFilter filter = (DocumentFilter) this.fourth;
                Cursor cursor = (Cursor) obj;
                byte[] contents = cursor.getBlob(0);
                // Column 5 holds the content size, and column 4, read below, holds the path used
                // for the chunked read.
                int blobSize = cursor.getInt(5);
                // An empty blob column with a positive size means the contents are read separately.
                if (contents == null && blobSize > 0) {
                    String path = cursor.getString(4);
                    contents = RemoteDocumentCache.readChunkedBlob((SqlitePersistence) cache.persistence, path, blobSize);
                }
                // Gets the blob contents, which may still be null when the size is zero or less.
                cache.processRow(queue, results, cursor, contents, filter);
                return;
            }
        }
    }

    /**
     * The variant is the last argument, after the four values whose types depend on it.
     */
    public CursorConsumer2(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
