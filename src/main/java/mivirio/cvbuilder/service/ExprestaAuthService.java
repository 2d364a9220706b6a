/*
 * Retrofit declaration of a single login call that posts a caller-built body and resumes the
 * coroutine with an ExprestaAuthResponse.
 */
package mivirio.cvbuilder.service;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;

/** Authentication-only Exprestaのリトロフィットサービス */
public interface ExprestaAuthService {
    @POST("login")
    Object authenticate(@Body RequestBody requestBody, Continuation<? super ExprestaAuthResponse> continuation);
}
