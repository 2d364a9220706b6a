package mivirio.cvbuilder.service;

import java.util.Map;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TalentCoregService {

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
