/*
 * Retrofit client with two POST endpoints relative to the configured base URL; each takes a
 * ready-made request body and resumes a Kotlin continuation with its parsed response.
 */
package mivirio.cvbuilder.service;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OpenAiService {
    @POST("chat/completions")
    Object improveDetailsBullets(@Body RequestBody requestBody, Continuation<? super ImproveDetailsBulletsResponse> continuation);

    @POST("responses")
    Object callResponses(@Body RequestBody requestBody, Continuation<? super CallResponseResponse> continuation);
}
