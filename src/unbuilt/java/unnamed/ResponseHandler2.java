/*
 * Sends one backend HTTP request and hands its outcome to every callback waiting under the same
 * key. The kind field picks three things together: the endpoint and URL that produce() passes to
 * HttpClient.performRequest, the callback map on the owner Backend that parse() and handleError()
 * drain, and the shape of the callbacks in each Pair2, with first for success and second for
 * error. parse() works from an HttpResult, checking FloatFormatter.isSuccessful and decoding the
 * payload, while handleError() works from a BackendError when there is no response. The callback
 * maps are state shared on the owner and are read and emptied only while its monitor is held, so
 * one completion answers every caller registered under a key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;

import org.json.JSONException;

/**
 * One async request per `kind`. produce() makes the HTTP call, and parse() or handleError() notify
 * every callback pair stored under `key` in the matching Backend map. The type of `key` depends on
 * the kind: CallbackKey for 0 to 3, String for 4 and PostRequest otherwise.
 */
public final class ResponseHandler2 extends AsyncRequestTask {
    /**
     * Chooses the request built in produce() and the map used on completion: 0 uses
     * resultCallbacks, 1 offeringsCallbacks, 2 payloadCallbacks, 3 wrappedResponseCallbacks, 4
     * decodedResponseCallbacks, and any other value postCallbacks.
     */
    public final int kind;
    public final Backend owner;
    /**
     * An endpoint object for kinds 0, 1, 3 and 4, cast to the endpoint type of that kind, and a
     * URL for kind 2 and the default kind.
     */
    public final Object firstArg;
    /**
     * The String passed to performRequest for kinds 0, 1, 3 and 4, the PayloadEndpoint for kind 2,
     * and the LinkedHashMap request body for the default kind.
     */
    public final Object secondArg;
    /**
     * Each branch casts this to the type its kind expects, so a key of the wrong type for the kind
     * fails with ClassCastException before any callback runs.
     */
    public final Object key;

    public ResponseHandler2(Backend owner, Object firstArg, Object secondArg, Object key, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.key = key;
    }

    /**
     * The callback list is removed under the owner's monitor before any callback runs. Each
     * waiting caller is notified once, and callbacks run outside the lock.
     */
    private final void notifyPendingResult(HttpResult result) {
        // getClass() on a null result throws NullPointerException here, before the callback list
        // is removed, so waiting callbacks stay registered in that case.
        result.getClass();
        Backend owner = this.owner;
        CallbackKey key = (CallbackKey)this.key;
        List list;
        synchronized(owner) {
            Map p;
            // Taking the same monitor again is re-entrant and does not block; the map is fetched
            // and the list removed within one hold of the outer lock.
            synchronized(owner) {
                p = owner.wrappedResponseCallbacks;
            }
            list = (List)p.remove(key);
        }
        // A null list means nothing is waiting for this key, or another completion already took
        // the list, so nobody is notified.
        if(list != null) {
            for(Pair2 pair : (List<Pair2>)list) {
                Mapper onSuccess = (Mapper)pair.first;
                Mapper onError = (Mapper)pair.second;
                // The same result is tested again for each pair, so every pair in the list takes
                // the same branch.
                boolean successful = FloatFormatter.isSuccessful(result);
                boolean isServerError = false;
                if(successful) {
                    try {
                        // The payload is decoded again for each pair, so a decode failure is
                        // reported to every onError in the list, not just the first.
                        Json purchasesJson = Backend.Companion.getJson$purchases_defaultsRelease();
                        String payload = result.payload;
                        purchasesJson.getClass();
                        // A decoding failure (SerializationException or IllegalArgumentException)
                        // becomes a backend error sent to onError with the server-error flag
                        // false. The loop then goes on to the next pair.
                        onSuccess.invoke(((ResponseWrapper)purchasesJson.decodeFromString(payload, (KSerializer)ResponseWrapper.Companion.serializer())).value());
                        continue;
                    }
                    catch(SerializationException e) {
                        BackendError backendError = RadioButton2.fromException(e);
                        RenderChecks.log(backendError);
                        onError.invoke(new FailureResult(backendError, false));
                        continue;
                    }
                    catch(IllegalArgumentException e) {
                        BackendError backendError = RadioButton2.fromException(e);
                        RenderChecks.log(backendError);
                        onError.invoke(new FailureResult(backendError, false));
                        continue;
                    }
                }
                // Only a non-successful result reaches this point, because every path through the
                // successful branch ends in continue.
                BackendError backendError = RadioButton2.fromResult(result);
                RenderChecks.log(backendError);
                // Status 500 and above counts as a server error: 503 gives true, 404 gives false.
                if(result.responseCode >= 500) {
                    isServerError = true;
                }
                onError.invoke(new FailureResult(backendError, isServerError));
            }
        }
    }

    /**
     * Works like notifyPendingResult, but the key is a String in decodedResponseCallbacks and
     * onError receives the bare BackendError without a server-error flag.
     */
    private final void notifyPendingResultByString(HttpResult result) {
        // A null result throws here, before the String-keyed list is removed from
        // decodedResponseCallbacks.
        result.getClass();
        Backend owner = this.owner;
        String key = (String)this.key;
        List list;
        synchronized(owner) {
            Map o;
            synchronized(owner) {
                o = owner.decodedResponseCallbacks;
            }
            list = (List)o.remove(key);
        }
        if(list != null) {
            for(Pair2 pair : (List<Pair2>)list) {
                Mapper onSuccess = (Mapper)pair.first;
                Mapper onError = (Mapper)pair.second;
                // Unlike notifyPendingResult, onSuccess gets the DecodedResponse itself, with no
                // value() unwrap.
                if(FloatFormatter.isSuccessful(result)) {
                    try {
                        Json purchasesJson = Backend.Companion.getJson$purchases_defaultsRelease();
                        String payload = result.payload;
                        purchasesJson.getClass();
                        onSuccess.invoke((DecodedResponse)purchasesJson.decodeFromString(payload, (KSerializer)DecodedResponse.Companion.serializer()));
                        continue;
                    }
                    catch(SerializationException e) {
                        BackendError backendError = RadioButton2.fromException(e);
                        RenderChecks.log(backendError);
                        onError.invoke(backendError);
                        continue;
                    }
                    catch(IllegalArgumentException e) {
                        BackendError backendError = RadioButton2.fromException(e);
                        RenderChecks.log(backendError);
                        onError.invoke(backendError);
                        continue;
                    }
                }
                // A failed status is logged and sent on whatever its code; this path has no
                // server-error flag, so 503 and 404 reach onError the same way.
                BackendError backendError = RadioButton2.fromResult(result);
                RenderChecks.log(backendError);
                onError.invoke(backendError);
            }
        }
    }

    /**
     * Used when no response exists. Every waiting onError gets a FailureResult with the server
     * flag false, and no success callback runs.
     */
    private final void notifyPendingError(BackendError error) {
        // Nothing is logged on this path, unlike the result paths, which pass each BackendError to
        // RenderChecks.log before calling onError.
        Backend owner = this.owner;
        CallbackKey key = (CallbackKey)this.key;
        List list;
        synchronized(owner) {
            Map p;
            synchronized(owner) {
                p = owner.wrappedResponseCallbacks;
            }
            list = (List)p.remove(key);
        }
        // Only the second element of each pair is used; success callbacks are dropped along with
        // the removed list.
        if(list != null) {
            for(Pair2 pair : (List<Pair2>)list) {
                ((Mapper)pair.second).invoke(new FailureResult(error, false));
            }
        }
    }

    /**
     * String-keyed counterpart of notifyPendingError; onError receives the bare error.
     */
    private final void notifyPendingErrorByString(BackendError error) {
        // Same String key as notifyPendingResultByString, so whichever of the two runs first
        // removes the list and the other finds null.
        Backend owner = this.owner;
        String key = (String)this.key;
        List list;
        synchronized(owner) {
            Map o;
            synchronized(owner) {
                o = owner.decodedResponseCallbacks;
            }
            list = (List)o.remove(key);
        }
        if(list != null) {
            for(Pair2 pair : (List<Pair2>)list) {
                ((Mapper)pair.second).invoke(error);
            }
        }
    }

    @Override
    public final HttpResult produce() {
        // Fields are copied to locals first; each branch only reads them, and none of them is
        // changed here.
        int kind = this.kind;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Backend owner = this.owner;
        // Kinds 0, 1, 3 and 4 use appConfig.baseUrl and requestMode with secondArg as a String.
        // Kind 2 and the default take an explicit URL in firstArg.
        switch(kind) {
            case 0: {
                // Kinds 0, 1, 3 and 4 differ only in the endpoint type that firstArg is cast to;
                // the base URL, headers, request mode and secondArg come in the same way in each.
                HttpClient client = owner.httpClient;
                AppConfig config = owner.appConfig;
                return HttpClient.performRequest(client, config.baseUrl, (ResultEndpoint)firstArg, null, null, (Map)owner.helper.headers, config.requestMode, (String)secondArg, 0x1A0);
            }
            case 1: {
                HttpClient client = owner.httpClient;
                AppConfig config = owner.appConfig;
                return HttpClient.performRequest(client, config.baseUrl, (OfferingsEndpoint)firstArg, null, null, (Map)owner.helper.headers, config.requestMode, (String)secondArg, 0x1A0);
            }
            case 2: {
                // Here secondArg is the endpoint and firstArg the URL, and no request mode is
                // passed.
                return HttpClient.performRequest(owner.httpClient, (URL)firstArg, (PayloadEndpoint)secondArg, null, null, (Map)owner.helper.headers, null, null, 992);
            }
            case 3: {
                HttpClient client = owner.httpClient;
                AppConfig config = owner.appConfig;
                return HttpClient.performRequest(client, config.baseUrl, (WrappedResponseEndpoint)firstArg, null, null, (Map)owner.helper.headers, config.requestMode, (String)secondArg, 0x1A0);
            }
            case 4: {
                HttpClient client = owner.httpClient;
                AppConfig config = owner.appConfig;
                return HttpClient.performRequest(client, config.baseUrl, (DecodedResponseEndpoint)firstArg, null, null, (Map)owner.helper.headers, config.requestMode, (String)secondArg, 0x1A0);
            }
            // The body goes to a fixed PostEndpoint.INSTANCE, unlike the other kinds, whose
            // endpoint comes from the fields.
            default: {
                // The default kind sends the LinkedHashMap in secondArg as the request body to the
                // URL in firstArg.
                return HttpClient.performRequest(owner.httpClient, (URL)firstArg, PostEndpoint.INSTANCE, (LinkedHashMap)secondArg, null, (Map)owner.helper.headers, owner.appConfig.requestMode, null, 928);
            }
        }
    }

    @Override
    public final void parse(HttpResult result) {
        switch(this.kind) {
            case 0: {
                // In kind 0, onError is a Function2 taking a BackendError and a Boolean
                // server-error flag.
                result.getClass();
                Backend owner = this.owner;
                CallbackKey key = (CallbackKey)this.key;
                List list;
                synchronized(owner) {
                    Map g;
                    synchronized(owner) {
                        g = owner.resultCallbacks;
                    }
                    list = (List)g.remove(key);
                }
                if(list != null) {
                    for(Pair2 pair : (List<Pair2>)list) {
                        Mapper onSuccess = (Mapper)pair.first;
                        Function2 onError = (Function2)pair.second;
                        try {
                            // The parse runs inside the try, so a JSONException from ResultFactory
                            // reaches onError with the flag false instead of escaping the loop.
                            if(FloatFormatter.isSuccessful(result)) {
                                // The value is built by ResultFactory straight from the
                                // HttpResult, not through the shared Json decoder that kinds 3 and
                                // 4 use.
                                onSuccess.invoke(ResultFactory.fromHttpResult(result));
                                continue;
                            }
                            BackendError backendError = RadioButton2.fromResult(result);
                            RenderChecks.log(backendError);
                            // The Boolean is autoboxed from the comparison: 502 gives true and 404
                            // gives false.
                            onError.invoke(backendError, result.responseCode >= 500);
                        }
                        catch(JSONException e) {
                            BackendError backendError = RadioButton2.fromException(e);
                            RenderChecks.log(backendError);
                            onError.invoke(backendError, Boolean.FALSE);
                        }
                    }
                }
                return;
            }
            case 1: {
                result.getClass();
                Backend owner = this.owner;
                CallbackKey key = (CallbackKey)this.key;
                List list;
                synchronized(owner) {
                    Map i;
                    synchronized(owner) {
                        i = owner.offeringsCallbacks;
                    }
                    list = (List)i.remove(key);
                }
                if(list != null) {
                    for(Pair2 pair : (List<Pair2>)list) {
                        // Kind 1 passes three values on success: the parsed JSON body, the source
                        // resolved by AppHelpers.resolveSource, and the raw payload string.
                        ComposeLambda onSuccess = (ComposeLambda)pair.first;
                        Function2 onError = (Function2)pair.second;
                        if(FloatFormatter.isSuccessful(result)) {
                            try {
                                if(false) {
                                    throw (JSONException)null;
                                }
                                onSuccess.invoke(result.jsonBody(), AppHelpers.resolveSource(result), result.payload);
                                continue;
                            }
                            catch(JSONException e) {
                                // A body that cannot be parsed falls back to cached offerings, as
                                // a 5xx response does. Other failures, such as a 4xx, do not fall
                                // back.
                                OfferingsFallback fallback = OfferingsFallback.SHOULD_FALLBACK_TO_CACHED_OFFERINGS;
                                BackendError backendError = RadioButton2.fromException(e);
                                RenderChecks.log(backendError);
                                onError.invoke(backendError, fallback);
                                continue;
                            }
                        }
                        // For a failed response, 503 gives SHOULD_FALLBACK_TO_CACHED_OFFERINGS,
                        // while 401 or 404 give SHOULD_NOT_FALLBACK.
                        OfferingsFallback fallback = result.responseCode >= 500 ? OfferingsFallback.SHOULD_FALLBACK_TO_CACHED_OFFERINGS : OfferingsFallback.SHOULD_NOT_FALLBACK;
                        BackendError backendError = RadioButton2.fromResult(result);
                        RenderChecks.log(backendError);
                        onError.invoke(backendError, fallback);
                    }
                }
                return;
            }
            case 2: {
                // Kind 2 has a Function2 success callback taking the parsed payload and the
                // verification value, and a one-argument onError.
                result.getClass();
                Backend owner = this.owner;
                CallbackKey key = (CallbackKey)this.key;
                List list;
                synchronized(owner) {
                    Map r;
                    synchronized(owner) {
                        r = owner.payloadCallbacks;
                    }
                    list = (List)r.remove(key);
                }
                if(list != null) {
                    for(Pair2 pair : (List<Pair2>)list) {
                        Function2 onSuccess = (Function2)pair.first;
                        Mapper onError = (Mapper)pair.second;
                        // Only SerializationException is caught in this branch; a parse failure of
                        // that kind is logged, sent to onError, and the loop goes on to the next
                        // pair.
                        if(FloatFormatter.isSuccessful(result)) {
                            try {
                                ParsedPayloadParser parser = ParsedPayload.Companion;
                                String payload = result.payload;
                                payload.getClass();
                                // The payload is encoded as UTF-8 bytes before parsing, and
                                // result.verification is passed along with the parsed value.
                                byte[] bytes = payload.getBytes(Charsets.UTF_8);
                                bytes.getClass();
                                onSuccess.invoke(parser.parse(bytes), result.verification);
                                continue;
                            }
                            catch(SerializationException e) {
                                BackendError backendError = RadioButton2.fromException(e);
                                RenderChecks.log(backendError);
                                onError.invoke(backendError);
                                continue;
                            }
                        }
                        // A failed status gives onError only the BackendError, with no flag,
                        // whatever the response code.
                        BackendError backendError = RadioButton2.fromResult(result);
                        RenderChecks.log(backendError);
                        onError.invoke(backendError);
                    }
                }
                return;
            }
            case 3: {
                // Kind 3 keys wrappedResponseCallbacks by CallbackKey and decodes a
                // ResponseWrapper.
                this.notifyPendingResult(result);
                return;
            }
            case 4: {
                // Kind 4 keys decodedResponseCallbacks by String and decodes a DecodedResponse.
                this.notifyPendingResultByString(result);
                return;
            }
            default: {
                // A null result throws here, before the post callbacks are removed.
                result.getClass();
                Backend owner = this.owner;
                PostRequest key = (PostRequest)this.key;
                List list;
                synchronized(owner) {
                    Map m;
                    synchronized(owner) {
                        m = owner.postCallbacks;
                    }
                    // Callbacks are stored under key.cacheKey(), so requests with the same cache
                    // key share one callback list.
                    list = (List)m.remove(key.cacheKey());
                }
                if(list != null) {
                    for(Pair2 pair : (List<Pair2>)list) {
                        // The post success callback takes no arguments, so a successful response
                        // body is not parsed or passed on.
                        Supplier0 onSuccess = (Supplier0)pair.first;
                        Function2 onError = (Function2)pair.second;
                        if(FloatFormatter.isSuccessful(result)) {
                            onSuccess.invoke();
                            continue;
                        }
                        // Unlike the other kinds, this failure is not passed to RenderChecks.log
                        // before onError runs.
                        BackendError backendError = RadioButton2.fromResult(result);
                        int statusCode = result.responseCode;
                        // The flag is true for 200 to 499 except 404. For example, 400 gives true,
                        // 404 gives false and 500 gives false.
                        onError.invoke(backendError, 200 <= statusCode && statusCode < 400 || statusCode >= 200 && statusCode < 500 && statusCode != 404);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void handleError(BackendError error) {
        // No response is available here. Offerings callbacks are told to fall back to cached
        // offerings, and the two-argument callbacks of the other kinds get false.
        switch(this.kind) {
            case 0: {
                // With no response there is no status code, so the server-error flag is always
                // FALSE here, whatever the error.
                Backend owner = this.owner;
                CallbackKey key = (CallbackKey)this.key;
                List list;
                synchronized(owner) {
                    Map g;
                    synchronized(owner) {
                        g = owner.resultCallbacks;
                    }
                    list = (List)g.remove(key);
                }
                if(list != null) {
                    for(Pair2 pair : (List<Pair2>)list) {
                        ((Function2)pair.second).invoke(error, Boolean.FALSE);
                    }
                }
                return;
            }
            case 1: {
                // Same removal as in parse() for kind 1, so either completion path drains
                // offeringsCallbacks for this key only once.
                Backend owner = this.owner;
                CallbackKey key = (CallbackKey)this.key;
                List list;
                synchronized(owner) {
                    Map i;
                    synchronized(owner) {
                        i = owner.offeringsCallbacks;
                    }
                    list = (List)i.remove(key);
                }
                if(list != null) {
                    for(Pair2 pair : (List<Pair2>)list) {
                        ((Function2)pair.second).invoke(error, OfferingsFallback.SHOULD_FALLBACK_TO_CACHED_OFFERINGS);
                    }
                }
                return;
            }
            case 2: {
                // Payload callbacks take only the error, matching the one-argument onError used in
                // parse() for kind 2.
                Backend owner = this.owner;
                CallbackKey key = (CallbackKey)this.key;
                List list;
                synchronized(owner) {
                    Map r;
                    synchronized(owner) {
                        r = owner.payloadCallbacks;
                    }
                    list = (List)r.remove(key);
                }
                if(list != null) {
                    for(Pair2 pair : (List<Pair2>)list) {
                        ((Mapper)pair.second).invoke(error);
                    }
                }
                return;
            }
            case 3: {
                // Delegates to the CallbackKey path, which wraps the error in a FailureResult with
                // the flag false.
                this.notifyPendingError(error);
                return;
            }
            case 4: {
                // Delegates to the String-keyed path, which passes the bare error.
                this.notifyPendingErrorByString(error);
                return;
            }
            default: {
                // Removes by key.cacheKey(), the same key parse() uses for the default kind, so
                // requests that share a cache key are all failed together.
                Backend owner = this.owner;
                PostRequest key = (PostRequest)this.key;
                List list;
                synchronized(owner) {
                    Map m;
                    synchronized(owner) {
                        m = owner.postCallbacks;
                    }
                    // As in parse(), the list is removed whole before any callback runs, so a
                    // callback that registers a new request under the same cache key starts a
                    // fresh list.
                    list = (List)m.remove(key.cacheKey());
                }
                if(list != null) {
                    for(Pair2 pair : (List<Pair2>)list) {
                        ((Function2)pair.second).invoke(error, Boolean.FALSE);
                    }
                }
                return;
            }
        }
    }
}
