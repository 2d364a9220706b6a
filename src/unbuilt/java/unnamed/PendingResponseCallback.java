/*
 * Sends one backend request and delivers its outcome to every callback pair queued under
 * requestKey in the owner's pendingCalls map. The list is removed from the map under the owner's
 * lock before any callback runs. As a result, each queued list is answered at most once, whether
 * the request succeeds, fails to parse, or errors.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class PendingResponseCallback extends AsyncRequestTask {
    public final BackendClient owner;
    public final String requestKey;

    public PendingResponseCallback(BackendClient owner, String requestKey) {
        super(1);
        this.owner = owner;
        this.requestKey = requestKey;
    }

    @Override
    public HttpResult produce() {

        BackendHttpClient client = owner.httpClient;
        AppConfig config = owner.appConfig;
        // Uses the owner's base URL, headers and fallback URLs; the other arguments are fixed.
        return BackendHttpClient.performRequest(client, config.baseUrl,
                EndpointSpec.instance, null, null,
                (Map) owner.helper.headers, config.fallbackUrls,
                null, 928);
    }

    @Override
    public void parse(HttpResult result) {
        result.getClass();

        Map map;
        List<Pair2> callbacks = null;

        synchronized(owner) {
            synchronized (owner) {
                map = owner.pendingCalls;
            }
            // Removing the list rather than reading it gives this task sole ownership of it; a
            // missing key yields null, and no callback is called.
            callbacks = (List<Pair2>) map.remove(requestKey);
        }
        if (!(callbacks == null)) {

            for (Iterator it = callbacks.iterator(); it.hasNext(); ) {
              Pair2 pair = (Pair2) it.next();
                // The first mapper receives the parsed payload, and the second receives any error.
                Mapper mapper = (Mapper) pair.first;
                Mapper mapper2 = (Mapper) pair.second;
                boolean successful = FloatFormatter.isSuccessful(result);
                if (successful) {
                    try {
                        // A body that fails JSON parsing sends a billing error, built from the
                        // exception, to the error mapper instead.
                        mapper.invoke(NetworkPayload.companion.fromNetwork$purchases_defaultsRelease(result.body(), result));
                        continue;
                    } catch (JSONException e) {

                        BillingResult jsonError = RadioButton2.fromJsonException(e);
                        RenderChecks.logError(jsonError);
                        mapper2.invoke(jsonError);
                        continue;

                    }
                }


                // Reached only for unsuccessful results, because both success paths continue the
                // loop.
                BillingResult resultError = RadioButton2.fromResult(result);
                RenderChecks.logError(resultError);
                mapper2.invoke(resultError);

            }
        }


    }

    @Override
    public void handleError(BillingResult error) {
        String key = this.requestKey;
        List callbacks = null;
        synchronized (owner) {
            Map calls = owner.pendingCalls;
            // Performs the same removal under the same lock as parse, so a response and an error
            // can never both answer one list.
            callbacks = (List) calls.remove(key);
        }

        if (callbacks == null) {
            return;
        }

        for (Iterator it = callbacks.iterator(); it.hasNext(); ) {
            Pair2 callback = (Pair2) it.next();
            Mapper second = (Mapper) callback.second;

            second.invoke(error);
        }
    }
}
