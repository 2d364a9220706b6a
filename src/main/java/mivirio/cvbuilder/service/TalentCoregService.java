package mivirio.cvbuilder.service;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TalentCoregService {

    /**
     * For the client of this service: sends the absolute URLs below to the host in the setting
     * "cvbuilder.api.url" when a run or test sets it.
     */
    Interceptor HOST_SETTING = chain -> {
        HttpUrl local = System.getProperty("cvbuilder.api.url") == null ? null : HttpUrl.get(System.getProperty("cvbuilder.api.url"));
        return chain.proceed(local == null ? chain.request() : chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build()).build());
    };

    /**
     * Absolute URL, so any base URL is ignored. The lead data is sent as query parameters.
     */
    @GET("https://talent.com/coreg/lead-verify.php")
    Object prePing(@QueryMap Map<String, String> leadData,
                         Continuation<? super ResponseBody> continuation);

    /**
     * Sends the same kind of lead map as prePing, but as a form-encoded POST body.
     */
    @POST("https://www.talent.com/coreg/register.php")
    @FormUrlEncoded
    Object register(@FieldMap Map<String, String> leadData,
                           Continuation<? super ResponseBody> continuation);
}
