package mivirio.cvbuilder.service;

import lk.c_2;

import okhttp3.RequestBody;

import tm.a;
import tm.o_2;

public interface ClaudeService {
    /**
     * The body is a raw okhttp RequestBody, so callers build the whole payload.
     */
    @o_2("messages")
    Object improveDetailsBullets(@a RequestBody requestBody, c_2<? super ClaudeResponse> continuation);
}
