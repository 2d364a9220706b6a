/*
 * Runnable that decodes one serialized document, stamps it with a read time from seconds and
 * nanos, optionally caches it, and adds it to a results map when no filter is given or the filter
 * accepts it. A parse failure goes to ByteStringUtils.fail and ends the task before caching.
 * Several tasks can share one results map, so the final put locks on it.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class DocumentParseTask implements Runnable {
    public final DocumentParseContext parseContext;
    public final byte[] bytes;
    public final int nanos;
    public final int seconds;
    public final boolean persist;
    public final String key;
    public final FilterFunction filter;
    public final HashMap results;

    public DocumentParseTask(DocumentParseContext parseContext, byte[] bytes, int nanos, int seconds, boolean persist,
                      String key, FilterFunction filter, HashMap results) {
        this.parseContext = parseContext;
        this.bytes = bytes;
        this.nanos = nanos;
        this.seconds = seconds;
        this.persist = persist;
        this.key = key;
        this.filter = filter;
        this.results = results;
    }

    @Override
    public final void run() {
        DocumentParseContext ctx = parseContext;
        EvalContext doc;
        try {
            if (false) {
                throw (ProtoParseException) null;
            }
            byte[] problem = bytes;
            DocumentDecoder docParser = (DocumentDecoder) ctx.documentParser;
            DocumentMessage message = DocumentMessage.parseFrom(problem);
            doc = docParser.decode(message);
            // DateValue takes seconds then nanos, while the cache key below takes nanos then
            // seconds; keep each order when editing.
            doc.readTime = new VersionStamp(new DateValue(seconds, nanos));
        } catch (ProtoParseException err) {
            ByteStringUtils.fail("MaybeDocument failed to parse: %s", err);
            // The throw ends this path, so doc is definitely assigned for the code below.
            throw null;
        }
        if (persist) {
            PayloadHolder cacheHolder = (PayloadHolder) ctx.documentCache;
            String key = this.key;
            int nanos = this.nanos;
            int seconds = this.seconds;
            ParsedDocumentKey cacheKey = new ParsedDocumentKey(key, nanos, seconds);
            CachedDocument alreadyThere = CachedDocument.of(doc);
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) cacheHolder.payload;
            // putIfAbsent keeps the first entry for a given key, nanos and seconds, and a later
            // task with the same three values leaves it untouched.
            concurrentHashMap.putIfAbsent(cacheKey, alreadyThere);
        }
        if (filter != null && !(Boolean) filter.apply(doc)) {
            return;
        }
        synchronized (results) {
            HashMap map = results;
            Object key = doc.documentKey;
            // Documents with an equal documentKey replace each other, so the last task to reach
            // this put wins.
            map.put(key, doc);
        }
    }
}
