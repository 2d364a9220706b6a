/*
 * Declares a suspending Retrofit GET with query format=json on the base URL, yielding an
 * IpAddressResponse.
 */
package mivirio.cvbuilder.service;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;

public interface IpAddressService {

    @GET("?format=json")
    Object getIpAddress(Continuation<? super IpAddressResponse> continuation);
}
