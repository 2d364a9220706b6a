/*
 * Retrofit client for a single POST to the relative path "messages", with the parsed
 * ClaudeResponse delivered through a Kotlin continuation.
 */
package mivirio.cvbuilder.service;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClaudeService {
    @POST("messages")
    Object improveDetailsBullets(@Body RequestBody requestBody, Continuation<? super ClaudeResponse> continuation);
}
