/*
 * Handles a failed offerings request, given the error and a NetworkErrorType decision. When
 * fallback is allowed, it looks for cached offerings JSON, first the in-memory copy and then the
 * latest disk entry. A parsed result goes to processOfferingsResponse with the stored request id
 * and callbacks. Otherwise, or when nothing usable is cached, the error is reported through
 * handleError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfferingsFallbackLambda extends ContinuationLambdaBase implements Function2 {
    public final Mapper callback;
    public final OfferingsLoader cacheHandler;
    public final int requestId;
    public final Mapper completion;

    public OfferingsFallbackLambda(int requestId, Mapper callback, Mapper completion, OfferingsLoader cacheHandler) {
        super(2);
        this.cacheHandler = cacheHandler;
        this.callback = callback;
        this.requestId = requestId;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        OfferingsError error = (OfferingsError) first;
        NetworkErrorType event = (NetworkErrorType) second;
        switch (event) {
            case SHOULD_FALLBACK_TO_CACHED_OFFERINGS: {
                OfferingsResponseCache cache = this.cacheHandler.offeringsCache;
                String inMemoryJson;
                // The cached string is read under the cache's lock, while the parsing happens
                // outside it.
                synchronized (cache) {
                    inMemoryJson = (String) cache.inMemoryJson;
                }
                JSONObject offeringsJson = null;
                lookup: {
                    if (inMemoryJson != null) {
                        JSONObject parsed = null;
                        try {
                            parsed = new JSONObject(inMemoryJson);
                        } catch (JSONException e) {
                            // unparseable cached data is treated as absent
                        }
                        // An in-memory string that fails to parse does not end the lookup; control
                        // falls through to the disk entry.
                        if (parsed != null) {
                            offeringsJson = parsed;
                            break lookup;
                        }
                    }
                    // Only the most recent disk entry is tried; if there is none, offeringsJson
                    // stays null and the error path runs.
                    Long entryId = ((CacheIndex) cache.cacheIndex).latestEntryId();
                    if (entryId != null) {
                        long longValue = entryId;
                        String stored = ((CacheStorage) cache.cacheStorage).readEntry(longValue, cache.storageKey());
                        if (stored != null) {
                            try {
                                offeringsJson = new JSONObject(stored);
                            } catch (JSONException e) {
                                // unparseable cached data is treated as absent
                            }
                        }
                        if (offeringsJson == null) {
                            // drop the unusable disk entry unless it was replaced meanwhile
                            synchronized (cache) {
                                // Re-reading the id under the lock keeps a newer entry saved after
                                // the failed read; for example, if the failed id was 7 and the
                                // index now reports 8, nothing is cleared.
                                Long currentId = ((CacheIndex) cache.cacheIndex).latestEntryId();
                                if (currentId != null && currentId.longValue() == longValue) {
                                    ((CacheIndex) cache.cacheIndex).clearLatestEntry();
                                }
                            }
                        }
                    }
                }
                if (offeringsJson == null) {
                    this.cacheHandler.handleError(error, this.callback);
                    break;
                }
                LogSeverity severity = LogSeverity.WARN;
                // The warning is logged only when the configured minimum severity is WARN or
                // lower.
                if (LogSettings.minimumSeverity.compareTo(severity) <= 0) {
                    Log.w("[Purchases] - " + severity.name(), "Error fetching offerings. Using disk cache.");
                }
                // Cached JSON is handed on with the request id, callback and completion captured
                // at construction, and the two middle arguments are null.
                this.cacheHandler.processOfferingsResponse(offeringsJson, null, null, this.requestId, this.callback, this.completion);
                break;
            }
            case SHOULD_NOT_FALLBACK:
                this.cacheHandler.handleError(error, this.callback);
                break;
            // Any other decision value is ignored and neither callback is called; a null event
            // would throw NullPointerException at the switch.
            default:
                break;
        }

        return Unit.INSTANCE;
    }
}
