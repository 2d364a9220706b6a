package mivirio.cvbuilder.service;

import lk.c_2;

import okhttp3.RequestBody;

import tm.a;
import tm.o_2;

public interface OpenAiService {
    /**
     * Each endpoint parses into its own response type.
     */
    @o_2("chat/completions")
    Object improveDetailsBullets(@a RequestBody requestBody, c_2<? super ImproveDetailsBulletsResponse> continuation);

    /**
     * A body shaped for chat/completions is not reused here.
     */
    @o_2("responses")
    Object callResponses(@a RequestBody requestBody, c_2<? super CallResponseResponse> continuation);
}
