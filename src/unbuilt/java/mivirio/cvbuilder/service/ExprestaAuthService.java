package mivirio.cvbuilder.service;

import okhttp3.RequestBody;

import unnamed.h96;
import unnamed.tl1;
import unnamed.yj0;

/** Authentication-only Exprestaのリトロフィットサービス */
public interface ExprestaAuthService {
    /**
     * The caller builds and encodes the whole login body; this call only sends it.
     */
    @h96("login")
    Object authenticate(@yj0 RequestBody requestBody, tl1<? super ExprestaAuthResponse> continuation);
}
