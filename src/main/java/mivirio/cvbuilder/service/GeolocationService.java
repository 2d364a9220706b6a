/*
 * Declares a suspending Retrofit GET of "json", relative to the client's base URL, yielding a
 * GeolocationResponse.
 */
package mivirio.cvbuilder.service;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;

public interface GeolocationService {

    @GET("json")
    Object getGeoLocation(Continuation<? super GeolocationResponse> continuation);
}
