package mivirio.cvbuilder.service;

import java.util.Map;

import okhttp3.ResponseBody;

import unnamed.Continuation2;
import unnamed.FormEncoded;
import unnamed.FormFields;
import unnamed.HttpGet;
import unnamed.HttpPost;
import unnamed.QueryParams;

public interface TalentCoregService {

    /**
     * Absolute URL, so any base URL is ignored. The lead data is sent as query parameters.
     */
    @HttpGet("https://talent.com/coreg/lead-verify.php")
    Object prePing(@QueryParams Map<String, String> leadData,
                         Continuation2<? super ResponseBody> continuation);

    /**
     * Sends the same kind of lead map as prePing, but as a form-encoded POST body.
     */
    @HttpPost("https://www.talent.com/coreg/register.php")
    @FormEncoded
    Object register(@FormFields Map<String, String> leadData,
                           Continuation2<? super ResponseBody> continuation);
}
